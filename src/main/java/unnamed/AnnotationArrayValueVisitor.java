// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-header case names; nothing in the app creates that case.
package unnamed;

/** Visits the elements of an array argument of an annotation (kotlin-reflect's AnnotationArrayArgumentVisitor). */
public interface AnnotationArrayValueVisitor {
    void visit(Object value);

    void visitEnd();
}
