// Stand-in for kotlin-reflect (PackageFragmentDescriptor) internals that StorageConfigManager case visitPackageFragment names; nothing in the app creates that case.
package unnamed;

/** A fragment of a package. */
public abstract class PackageFragmentNode implements DeclarationNode {
    public QualifiedName fqName;

    /** The lookup components the fragment was built with (kotlin-reflect's LazyJavaPackageFragment.c.components). */
    public ReflectComponents components;
}
