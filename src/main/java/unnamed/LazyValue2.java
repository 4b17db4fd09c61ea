package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.jvm.functions.Function0;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;

/**
 * Thread-safe lazy holder. AppConfigProvider.CODE_10 in b marks the value as not computed yet.
 */
public final class LazyValue2 implements Lazy, Serializable {
    // Name must stay "b": the field updater below looks it up by name.
    public volatile Object b = AppConfigProvider.CODE_10;

    public volatile Function0 initializer;

    @Override
    public final Object getValue() {
        Object value = this.b;
        AppConfigProvider uninitialized = AppConfigProvider.CODE_10;
        if (value != uninitialized) {
            return value;
        }
        Function0 initializer = this.initializer;
        if (initializer != null) {
            // Several threads may run the initializer at once. Only the result that wins the
            // compare-and-set is kept and returned.
            Object invoke = initializer.invoke();
            AtomicReferenceFieldUpdater updater = LazyValue2.valueUpdater;
            do {
                if (updater.compareAndSet(this, uninitialized, invoke)) {
                    // The initializer is dropped after success, so what it captured can be
                    // released.
                    this.initializer = null;
                    return invoke;
                }
            } while (updater.get(this) == uninitialized);
        }
        return this.b;
    }

    @Override
    public final boolean isInitialized() {
        return this.b != AppConfigProvider.CODE_10;
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    /**
     * Serialization forces the value and writes a vn3 proxy; readObject refuses direct
     * deserialization.
     */
    private final Object writeReplace() {
        return new InitializedLazyImpl(getValue());
    }

    @Override
    public final String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public static final AtomicReferenceFieldUpdater valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LazyValue2.class, Object.class, "b");

}
