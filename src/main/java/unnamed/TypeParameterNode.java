// Stand-in for kotlin-reflect (TypeParameterDescriptor) internals that StorageConfigManager case visitTypeParameter names; nothing in the app creates that case.
package unnamed;

/** A type parameter. */
public interface TypeParameterNode extends DeclarationNode {
}
