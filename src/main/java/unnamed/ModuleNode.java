// Stand-in for kotlin-reflect (ModuleDescriptor) internals that StorageConfigManager case visitModule names; nothing in the app creates that case.
package unnamed;

/** A module. */
public interface ModuleNode extends DeclarationNode {
}
