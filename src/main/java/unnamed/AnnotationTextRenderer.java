// Stand-in for kotlin-reflect internals (its type model) that AbstractAnnotatedType and the copied type classes name; nothing in the app creates such a type.
package unnamed;

/** Renders an annotation of a type as text (kotlin-reflect's DescriptorRenderer.renderAnnotation). */
public final class AnnotationTextRenderer {
    public static final AnnotationTextRenderer DEFAULT = new AnnotationTextRenderer();

    public String renderAnnotation(Object annotation, Object target) {
        return "@" + annotation;
    }
}
