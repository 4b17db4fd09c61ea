// Stand-in for kotlin-reflect (PropertySetterDescriptor) internals that StorageConfigManager case visitPropertySetter names; nothing in the app creates that case.
package unnamed;

/** A property setter. */
public interface SetterNode extends AccessorNode {
}
