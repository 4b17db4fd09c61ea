/*
 * Wraps one LazyValue so it serves as both BaseLazy and ValueSupplier: invoke() returns
 * lazy.get(), and getLazy and getValueHolder both return that same wrapped object.
 */
package unnamed;

public final class LazyAdapter extends BaseLazy implements ValueSupplier {
    public final LazyValue lazy;

    public LazyAdapter(LazyValue lazyValue) {
        this.lazy = lazyValue;
    }

    @Override // unnamed.BaseLazy
    public final ReflectedCallable getLazy() {
        return this.lazy;
    }

    @Override // unnamed.ValueSupplier
    public final Object invoke() {
        return this.lazy.get();
    }

    @Override // unnamed.BaseLazy
    public final TrackEntry getValueHolder() {
        return this.lazy;
    }
}
