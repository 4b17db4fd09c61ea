// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

public final class ClassAccess {
    private ClassAccess() {
    }

    public static String getClassName(ClassDescriptor descriptor) {
        return descriptor.getFqName();
    }

    /**
     * A declaration's dotted name: the name of the package it sits in, then the names of the
     * classes around it, then its own (ItemComparator kind 4 and ChipSelectionSubscriber's
     * mutability check read it).
     */
    public static QualifiedName getFqName(DeclarationNode declaration) {
        DeclarationNode container = declaration.getContainingDeclaration();
        String own = declaration.getName().asString();
        String parent;
        if (container instanceof PackageFragmentNode) {
            parent = ((PackageFragmentNode) container).fqName.unsafeName.text;
        } else if (container != null) {
            parent = getFqName(container).unsafeName.text;
        } else {
            parent = "";
        }
        return new QualifiedName(parent.isEmpty() ? own : parent + "." + own);
    }
}
