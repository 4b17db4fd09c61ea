package unnamed;

/**
 * Throws for failed checks: illegalState/stateError for a broken state, argumentError/fail and
 * reportError for a bad argument.
 */
public abstract class CoroutineErrors {

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }
}
