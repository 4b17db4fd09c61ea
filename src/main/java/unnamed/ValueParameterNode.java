// Stand-in for kotlin-reflect (ValueParameterDescriptor) internals that StorageConfigManager case visitConstructor/visitValueParameter names; nothing in the app creates that case.
package unnamed;

/** A value parameter; varargElementType is set on a vararg. */
public abstract class ValueParameterNode implements DeclarationNode {
    public TypeRef varargElementType;

    public abstract boolean declaresDefaultValue();
}
