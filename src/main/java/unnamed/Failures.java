// Stand-in for Gson internals (the unsupported-creator report) that DispatchHolder.constructorFor names.
package unnamed;

public final class Failures {

    private Failures() {
    }

    public static void unsupported() {
        throw new UnsupportedOperationException("An instance creator is registered for this type");
    }

    /** A view binding's missing-view report (as Preconditions3.fail): throws NullPointerException. */
    public static void fail(String message) {
        Preconditions3.fail(message);
    }
}
