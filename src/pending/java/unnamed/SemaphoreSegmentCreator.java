/*
 * Holds one shared, two-argument function reference to a createSegment method on f76, as described
 * by its signature string. invoke unboxes the id to a long and returns a new SemaphoreSegment
 * linked to the previous segment.
 */
package unnamed;

public final class SemaphoreSegmentCreator extends FunctionReferenceImpl implements Function2 {

    public static final SemaphoreSegmentCreator INSTANCE = new SemaphoreSegmentCreator(2, f76.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // The id arrives boxed, and casting to Number accepts any numeric box before longValue
        // converts it.
        long longValue = ((Number) id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        int ownerValue = f76.a;
        return new SemaphoreSegment(longValue, previousSegment, 0);
    }
}
