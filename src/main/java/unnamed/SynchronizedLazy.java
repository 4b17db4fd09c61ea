/*
 * Kotlin `Lazy` that computes its value at most once using double-checked locking. `getValue`
 * first reads the volatile `_value` without locking. If that still holds the
 * `AppConfigProvider.CODE_10` marker, it locks on `lock` (this object when null is passed), checks
 * again, runs the initializer and then drops it. When serialized, it is replaced by an
 * `InitializedLazyImpl`, which forces evaluation first.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.InitializedLazyImpl;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object _value;
    public final Object lock;

    public SynchronizedLazy(Object lock, Function0 initializer) {
        this.initializer = initializer;
        this._value = AppConfigProvider.CODE_10;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public final Object getValue() {
        Object result;
        var current = _value;
        var uninitialized = AppConfigProvider.CODE_10;
        if (current != uninitialized) {
            return current;
        }
        synchronized (lock) {
            current = _value;
            if (current == uninitialized) {
                var newVal = initializer;
                // `getClass` throws `NullPointerException` if the initializer is null.
                newVal.getClass();
                _value = current = newVal.invoke();
                // Clearing the initializer after storing the value releases whatever it captured.
                initializer = null;
            }
            result = current;
        }
        return result;
    }

    @Override
    public final boolean isInitialized() {
        return _value != AppConfigProvider.CODE_10;
    }

    @Override
    public final String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        return new InitializedLazyImpl(getValue());
    }
}
