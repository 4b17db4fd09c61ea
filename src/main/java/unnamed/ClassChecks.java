// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

public final class ClassChecks {
    private ClassChecks() {
    }

    public static boolean isInlineClass(ClassifierDescriptor descriptor) {
        return false;
    }

    public static boolean isValueClass(ClassifierDescriptor descriptor) {
        return false;
    }
}
