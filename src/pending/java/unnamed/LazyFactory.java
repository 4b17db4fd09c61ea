/*
 * Builds a value from holder on each invoke. Type 0 gives a new LazyAdapter over it; any other
 * type wraps holder with its current state through LazyHolders.wrap.
 */
package unnamed;

public final class LazyFactory implements ValueProvider {

    public final int type;
    public final LazyValueHolder holder;

    public LazyFactory(LazyValueHolder lazyValueHolder, int i) {
        this.type = i;
        this.holder = lazyValueHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        LazyValueHolder lazyValueHolder = this.holder;
        switch (i) {
            case 0:
                return new LazyAdapter(lazyValueHolder);
            default:
                return LazyHolders.wrap(lazyValueHolder, lazyValueHolder.getState());
        }
    }
}
