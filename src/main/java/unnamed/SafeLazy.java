/*
 * Computes a value at most once on the first getValue call by invoking initializer, treating
 * AppConfigProvider.CODE_10 as the "not yet computed" marker, with no locking around the check and
 * store. Serialization writes an InitializedLazyImpl holding the computed value, and reading this
 * class directly from a stream is rejected.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kotlin.Lazy;
import kotlin.InitializedLazyImpl;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements Lazy<Object>, Serializable {
    public Function0 initializer;
    public Object value;

    private final void readObject(ObjectInputStream it) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        // Calling getValue here runs the initializer if it has not run yet.
        return new InitializedLazyImpl(getValue());
    }

    @Override
    public final Object getValue() {
        if (value == AppConfigProvider.CODE_10) {
            final Function0 stateFlow = initializer;
            value = stateFlow.invoke();
            // After the first call the initializer is dropped, so it is never invoked twice.
            initializer = null;
        }
        return value;
    }

    @Override
    public final boolean isInitialized() {
        return value != AppConfigProvider.CODE_10;
    }

    @Override
    public final String toString() {
        if (isInitialized()) return String.valueOf(getValue());
        return "Lazy value not initialized yet.";
    }
}
