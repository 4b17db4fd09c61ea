// Stand-in for kotlin-reflect (ReceiverParameterDescriptor) internals that StorageConfigManager case visitReceiverParameter names; nothing in the app creates that case.
package unnamed;

/** A receiver parameter. */
public interface ReceiverNode extends DeclarationNode {
}
