package unnamed;

/**
 * Throws for failed checks: illegalState for a broken state, argumentError for a bad argument.
 */
public abstract class CoroutineErrors {

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }
}
