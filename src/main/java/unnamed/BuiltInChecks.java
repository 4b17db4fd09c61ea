// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

public final class BuiltInChecks {
    public static final SimpleName DEFAULT_NAME = SimpleName.of("value");

    private BuiltInChecks() {
    }

    /** Whether the class is the named built-in one; no built-in class is modelled here, so none is. */
    public static boolean isClass(ClassDescriptorRef descriptor, Object name) {
        return false;
    }
}
