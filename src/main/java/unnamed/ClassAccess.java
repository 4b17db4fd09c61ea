// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

public final class ClassAccess {
    private ClassAccess() {
    }

    public static String getClassName(ClassDescriptor descriptor) {
        return descriptor.getFqName();
    }
}
