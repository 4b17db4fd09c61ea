// Stand-in for kotlin-reflect (DescriptorRendererImpl) internals that StorageConfigManager case visit* names; nothing in the app creates that case.
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Writes declarations as Kotlin source text; the visitor cases of StorageConfigManager call these
 * steps. Only the static helpers have bodies here.
 */
public abstract class DeclarationRenderer {
    /**
     * Each renderer gets its own RendererOptions, so changing options on one renderer does not
     * reach another.
     */
    public RendererOptions options = new RendererOptions();

    /**
     * Subclasses supply every abstract step below; the static helpers reach the output only
     * through renderAnnotations, renderKeyword and renderName.
     */
    public abstract boolean isStartFromName();

    public abstract boolean isVerbose();

    public abstract Set getModifiers();

    public abstract String renderKeyword(String keyword);

    public abstract String escape(String text);

    public abstract String renderSimpleName(IdentifierName name, boolean rootRenderedElement);

    public abstract String renderType(TypeRef type);

    public abstract void renderName(DeclarationNode declaration, StringBuilder builder, boolean rootRenderedElement);

    public abstract void renderContextReceivers(StringBuilder builder, List receivers);

    public abstract void renderAnnotations(StringBuilder builder, Object annotated, Object target);

    public abstract boolean renderVisibility(Object visibility, StringBuilder builder);

    public abstract void renderModality(ModalityKind modality, StringBuilder builder, ModalityKind defaultModality);

    public abstract void renderModalityForCallable(FunctionNode callable, StringBuilder builder);

    public abstract void renderMemberModifiers(Object declaration, StringBuilder builder);

    public abstract void renderModifier(StringBuilder builder, boolean value, String modifier);

    public abstract void renderMemberKind(Object callable, StringBuilder builder);

    public abstract void renderOverride(FunctionNode callable, StringBuilder builder);

    public abstract void renderReceiver(FunctionNode callable, StringBuilder builder);

    public abstract void renderReceiverAfterName(FunctionNode callable, StringBuilder builder);

    public abstract void renderTypeParameters(StringBuilder builder, List typeParameters, boolean withSpace);

    public abstract void renderCapturedTypeParameters(Object classifier, StringBuilder builder);

    public abstract void renderWhereSuffix(StringBuilder builder, List typeParameters);

    public abstract void renderValueParameters(StringBuilder builder, List parameters, boolean synthesizedParameterNames);

    public abstract void renderValueParameter(ValueParameterNode parameter, boolean includeName, StringBuilder builder, boolean topLevel);

    public abstract void renderTypeParameter(TypeParameterNode typeParameter, StringBuilder builder, boolean topLevel);

    /** A property: its annotations, its visibility, "val" and its name. */
    public static void renderProperty(DeclarationRenderer renderer, PropertyNode property, StringBuilder builder) {
        // Annotations come first, with a null target; then the keyword text that renderKeyword
        // returns, followed by one space; then the name, rendered as the root element. So a
        // property named p yields its annotations, then "val " and then p as renderName writes it.
        renderer.renderAnnotations(builder, property, null);
        builder.append(renderer.renderKeyword("val")).append(' ');
        renderer.renderName(property, builder, true);
    }

    /** The modality a class has without saying it: abstract for an interface, else final. */
    public static ModalityKind implicitModality(ClassNode klass) {
        // Every kind except INTERFACE yields FINAL.
        return klass.getKind() == ClassKindType.INTERFACE ? ModalityKind.ABSTRACT : ModalityKind.FINAL;
    }

    /**
     * Adds one space unless the builder already ends with one, so steps can call it one after
     * another without doubling spaces. "val" becomes "val ", "val " stays as it is, and an empty
     * builder gets a single space.
     */
    public static void appendSpaceIfNeeded(StringBuilder builder) {
        int length = builder.length();
        // The length check has to come first, because charAt(length - 1) on an empty builder would
        // throw StringIndexOutOfBoundsException.
        if (length == 0 || builder.charAt(length - 1) != ' ') {
            builder.append(' ');
        }
    }
}
