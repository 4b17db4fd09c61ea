/*
 * A shared two-argument function object that creates a new PermitSegment from a number and the
 * previous segment, passing 0 as the third constructor value. The static instance carries the
 * owner class, name and signature of the referenced method.
 */
package unnamed;

// Function reference to createSegment, used to allocate new semaphore segments.
public final class SemaphoreSegmentFactory extends FunctionReferenceBase implements SuspendFunction2 {
    public static final SemaphoreSegmentFactory createSegmentFunction = new SemaphoreSegmentFactory(2, SemaphoreConstants.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number; its long value becomes the new segment's first
        // constructor value.
        long j = ((Number) obj).longValue();
        PermitSegment semaphoreSegment = (PermitSegment) obj2;
        int i = SemaphoreConstants.maxSpinCycles;
        return new PermitSegment(j, semaphoreSegment, 0);
    }
}
