// Stand-in for kotlin-reflect (PropertyDescriptor) internals that StorageConfigManager case visitProperty names; nothing in the app creates that case.
package unnamed;

/** A property declaration. */
public interface PropertyNode extends DeclarationNode {
}
