/*
 * Flow collector that stores each emitted value, cast to CachedConfig, in a shared
 * AtomicReference, so the latest emission wins. It also exposes a handle to AtomicReference.set on
 * that same object. equals and hashCode delegate to that handle.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceCollector implements Emitter, Supplier2 {
    public final AtomicReference reference;

    public AtomicReferenceCollector(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    @Override
    public final Handle get() {
        return new MethodRef(2, 4, AtomicReference.class, this.reference, "set", "set(Ljava/lang/Object;)V");
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        // A value of any other type throws ClassCastException before anything is stored.
        CachedConfig config = (CachedConfig) value;
        this.reference.set(config);
        return UnitObject.instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Emitter) || !(obj instanceof Supplier2)) {
            return false;
        }
        return get().equals(((Supplier2) obj).get());
    }

    @Override
    public final int hashCode() {
        return get().hashCode();
    }
}
