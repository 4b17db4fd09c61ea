// Stand-in for kotlin-reflect (DeclarationDescriptor) internals that StorageConfigManager case visit* names; nothing in the app creates that case.
package unnamed;

/** A declaration: its name and the declaration it sits in. */
public interface DeclarationNode {
    IdentifierName getName();

    DeclarationNode getContainingDeclaration();
}
