// Stand-in for kotlin-reflect (PackageViewDescriptor) internals that StorageConfigManager case visitPackageView names; nothing in the app creates that case.
package unnamed;

/** A package as a module sees it. */
public abstract class PackageViewNode implements DeclarationNode {
    public QualifiedName fqName;
    public ModuleNode module;
}
