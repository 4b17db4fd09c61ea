package unnamed;

/**
 * Rejects an invalid argument.
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
