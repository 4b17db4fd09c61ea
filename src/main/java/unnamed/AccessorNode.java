// Stand-in for kotlin-reflect (PropertyAccessorDescriptor) internals that StorageConfigManager case visitPropertyAccessor names; nothing in the app creates that case.
package unnamed;

/** A property accessor: a function tied to its property. */
public interface AccessorNode extends FunctionNode {
    PropertyNode getCorrespondingProperty();
}
