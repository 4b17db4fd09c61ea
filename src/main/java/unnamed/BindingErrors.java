package unnamed;

/** Checks of the view bindings and small string tests. */
public final class BindingErrors {
    private BindingErrors() {
    }

    /** A required view is missing from the inflated layout. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
