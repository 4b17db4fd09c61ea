/*
 * A function reference whose invoke dispatches on kind. Kind 0 checks an ItemStore index and
 * records the result on a FlagHolder receiver. Kind 1 tests strict subtyping with
 * Relations.DEFAULT. Other kinds test equality using the receiver as a Relation. The getClass
 * calls fail fast with NullPointerException on null arguments or receivers.
 */
package unnamed;

final public class PairComparisonAdapter extends FunctionReference implements SuspendFunction2 {
    public final int kind;

    public PairComparisonAdapter(int arity, Object receiver, Class owner, String name, String signature,
                                 int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                ItemStore store = (ItemStore)p1;
                int index = ((Number)p2).intValue();
                store.getClass();
                FlagHolder flagHolder = (FlagHolder) receiver;
                flagHolder.getClass();
                boolean hasStatus = false;
                // True only when the index is not disabled and its item is active. A disabled
                // index short-circuits, so get is never called for it.
                if (!store.isDisabled(index) && store.get(index).isActive()) {
                    hasStatus = true;
                }
                // The result is also stored on the receiver, not only returned.
                flagHolder.shouldReadAbsent = hasStatus;
                return hasStatus;
            }
            case 1: {
                KotlinType arg1 = (KotlinType)p1;
                KotlinType arg2 = (KotlinType)p2;
                arg1.getClass();
                arg2.getClass();
                ComparatorHolder2 comparatorHolder2 = (ComparatorHolder2) receiver;
                comparatorHolder2.getClass();
                Comparators.INSTANCE.getClass();
                Relation dimensionIfLarger = Relations.DEFAULT;
                // A strict check: arg1 must be a subtype of arg2 but not the reverse. Two mutually
                // related types give false. The receiver is only null-checked; DEFAULT does the
                // comparing.
                return dimensionIfLarger.isSubtype(arg1, arg2) && !dimensionIfLarger.isSubtype(arg2, arg1);
            }
            default: {
                KotlinType arg1 = (KotlinType)p1;
                KotlinType arg2 = (KotlinType)p2;
                arg1.getClass();
                arg2.getClass();
                // Here the receiver must itself be a Relation, otherwise it throws
                // ClassCastException.
                Relation relation = (Relation) this.receiver;
                return relation.isEqual(arg1, arg2);
            }
        }
    }

}
