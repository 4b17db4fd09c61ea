// Stand-in for kotlin-reflect (TypeAliasDescriptor) internals that StorageConfigManager case visitTypeAlias names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A type alias. */
public abstract class TypeAliasNode implements DeclarationNode {
    public Object visibility;

    public abstract List getDeclaredTypeParameters();

    public abstract TypeRef getUnderlyingType();
}
