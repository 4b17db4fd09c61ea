/*
 * No-argument function whose behavior is picked by a case index fixed at construction. invoke
 * switches on that index. Depending on the case, it returns the delegate itself, calls the
 * delegate's own invoke and casts the result to StoreOwner, or reads an owner from a
 * DispatchFunction's payload. For case 19 and any unknown index, it builds a BigInteger from a
 * WideNumber's three parts.
 */
package unnamed;

import java.math.BigInteger;

public final class DelegatingFunction extends ArityFunction implements NoArgFunction {
    public final int caseIndex;
    public final Object delegate;

    /**
     * A delegate of the wrong type for its index, or a delegated result that is not a StoreOwner,
     * fails with ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ParentOwnerFunction parentOwner = (ParentOwnerFunction) this.delegate;

                return (StoreOwner) parentOwner.invoke();
            case 1:
                return (StoreOwner) ((ParentOwnerFunction) this.delegate).invoke();
            case 2:
                AncestorFinder2 ancestorFinder2 = (AncestorFinder2) this.delegate;
                return (StoreOwner) ancestorFinder2.invoke();
            case 3:
                return (StoreOwner) ((AncestorFinder2) this.delegate).invoke();
            case 4:
                LazyOwnerFunction lazyOwner = (LazyOwnerFunction) this.delegate;
                return (StoreOwner) lazyOwner.invoke();
            case 5:
                return (ScreenNode) this.delegate;
            case 6:
                return (StoreOwner) ((DelegatingFunction) this.delegate).invoke();
            case 7:
                OwnerFunction owner = (OwnerFunction) this.delegate;
                return (StoreOwner) owner.invoke();
            case 8:
                return (StoreOwner) ((OwnerFunction) this.delegate).invoke();
            case 9:
                return (TattooGroupFragment) this.delegate;
            case 10:
                return (StoreOwner) ((DelegatingFunction) this.delegate).invoke();
            case 11:
                return ((TattooGroupFragment) ((DispatchFunction) this.delegate).payload).getGroupOwner();
            case 12:
                LazyOwnerFunction lazyOwner2 = (LazyOwnerFunction) this.delegate;
                return (StoreOwner) lazyOwner2.invoke();
            case 13:
                return (TattooInsideFragment) this.delegate;
            case 14:
                return (StoreOwner) ((DelegatingFunction) this.delegate).invoke();
            case 15:
                return ((TattooInsideFragment) ((DispatchFunction) this.delegate).payload).getInsideOwner();
            case 16:
                return (UpscaleFragment) this.delegate;
            case 17:
                return (StoreOwner) ((DelegatingFunction) this.delegate).invoke();
            case 18:
                return (StoreOwner) ((DispatchFunction) this.delegate).invoke();

            case 19:
            default: {
                // Parts are joined as high shifted 64 bits, middle shifted 32 bits, and low: high
                // 1, middle 0, low 2 gives 2^64 + 2. The parts are combined with OR, so they only
                // join without overlap when each is non-negative and fits in 32 bits.
                WideNumber number = (WideNumber) this.delegate;
                return BigInteger.valueOf(number.high).shiftLeft(32).or(BigInteger.valueOf(number.middle)).shiftLeft(32)
                        .or(BigInteger.valueOf(number.low));
            }
        }
    }

    public DelegatingFunction(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.delegate = obj;
    }
}
