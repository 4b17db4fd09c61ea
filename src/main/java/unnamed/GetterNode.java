// Stand-in for kotlin-reflect (PropertyGetterDescriptor) internals that StorageConfigManager case visitPropertyGetter names; nothing in the app creates that case.
package unnamed;

/** A property getter. */
public interface GetterNode extends AccessorNode {
}
