// Stand-in for Gson internals (the unsupported-creator report) that DispatchHolder.constructorFor names.
package unnamed;

public final class Failures {

    private Failures() {
    }

    public static void unsupported() {
        throw new UnsupportedOperationException("An instance creator is registered for this type");
    }
}
