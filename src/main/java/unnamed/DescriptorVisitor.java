// Stand-in for kotlin-reflect (DeclarationDescriptorVisitor) internals that StorageConfigManager case visit* names; nothing in the app creates that case.
package unnamed;

/**
 * Visits each kind of declaration with a data argument (the renderer's StringBuilder); a visit the
 * visitor does not override answers null (the library's visitor with empty bodies).
 */
public interface DescriptorVisitor {
    default Object visitProperty(PropertyNodeImpl property, Object data) {
        return null;
    }

    default Object visitFunction(FunctionNode function, Object data) {
        return null;
    }

    default Object visitClass(ClassNode klass, Object data) {
        return null;
    }

    default Object visitPackageFragment(PackageFragmentNode fragment, Object data) {
        return null;
    }

    default Object visitConstructor(ConstructorDeclaration constructor, Object data) {
        return null;
    }

    default Object visitPropertyGetter(GetterNode getter, Object data) {
        return null;
    }

    default Object visitValueParameter(ValueParameterNode parameter, Object data) {
        return null;
    }

    default Object visitTypeParameter(TypeParameterNode typeParameter, Object data) {
        return null;
    }

    default Object visitReceiverParameter(ReceiverNode receiver, Object data) {
        return null;
    }

    default Object visitPropertySetter(SetterNode setter, Object data) {
        return null;
    }

    default Object visitPackageView(PackageViewNode packageView, Object data) {
        return null;
    }

    default Object visitTypeAlias(TypeAliasNode typeAlias, Object data) {
        return null;
    }

    default Object visitModule(ModuleNode module, Object data) {
        return null;
    }
}
