// Stand-in for kotlin-reflect (DeclarationDescriptorVisitor) internals that StorageConfigManager case visit* names; nothing in the app creates that case.
package unnamed;

/** Visits each kind of declaration with a data argument (the renderer's StringBuilder). */
public interface DescriptorVisitor {
    Object visitProperty(PropertyNodeImpl property, Object data);

    Object visitFunction(FunctionNode function, Object data);

    Object visitClass(ClassNode klass, Object data);

    Object visitPackageFragment(PackageFragmentNode fragment, Object data);

    Object visitConstructor(ConstructorDeclaration constructor, Object data);

    Object visitPropertyGetter(GetterNode getter, Object data);

    Object visitValueParameter(ValueParameterNode parameter, Object data);

    Object visitTypeParameter(TypeParameterNode typeParameter, Object data);

    Object visitReceiverParameter(ReceiverNode receiver, Object data);

    Object visitPropertySetter(SetterNode setter, Object data);

    Object visitPackageView(PackageViewNode packageView, Object data);

    Object visitTypeAlias(TypeAliasNode typeAlias, Object data);

    Object visitModule(ModuleNode module, Object data);
}
