package unnamed;

/**
 * Throw helpers the code calls where a required value is missing.
 */
public final class Preconditions3 {

    private Preconditions3() {
    }

    /**
     * Always throws a NullPointerException carrying the message, e.g. "Missing required view with
     * ID: ..." from a view binding's bind().
     */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
