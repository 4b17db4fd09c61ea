// Stand-in for kotlin-reflect (DeclarationDescriptorVisitor, as TaggedHolder and GetterDescriptor name it) internals that TaggedHolder case visit* names; nothing in the app creates that case.
package unnamed;

/**
 * Visits each kind of declaration; every visit answers null unless the visitor overrides it
 * (the library's visitor with empty bodies). DEFAULT is the visitor that overrides nothing.
 */
public interface TypeSubstitutor {
    TypeSubstitutor DEFAULT = new TypeSubstitutor() {
    };

    default Object visitSymbol(SymbolDescriptor symbol, Object data) {
        return null;
    }

    default Object visitFlag(DescriptorKind kind, Object data) {
        return null;
    }

    default Object visitNull(ValueNode node, Object data) {
        return null;
    }

    default Object visitDefault(PropertyDescriptorImpl descriptor, Object data) {
        return null;
    }

    default Object visitDeclared(DeclaredNode node, Object data) {
        return null;
    }

    default Object visitExtra(ExtraDescriptor extra, Object data) {
        return null;
    }

    default Object visitTypeParam(TypeParamRef typeParam, Object data) {
        return null;
    }

    default Object visitProperty(PropertyDescriptor property, Object data) {
        return null;
    }

    default Object visitOther(GetterDescriptor getter, Object data) {
        return null;
    }

    /** A getter is visited as visitOther. */
    default Object visitGetter(GetterDescriptor getter, Object data) {
        return visitOther(getter, data);
    }

    default Object visitTarget(SetterDescriptor setter, Object data) {
        return null;
    }

    default Object visitForwarded(ForwardedRef forwardedRef, Object data) {
        return null;
    }

    default Object visitUnsupported(ClassNode node, Object data) {
        return null;
    }

    default Object visitLast(ModuleNode node, Object data) {
        return null;
    }
}
