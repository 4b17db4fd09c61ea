// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-header case names; nothing in the app creates that case.
package unnamed;

/** Visits the arguments of one annotation read from a class file (kotlin-reflect's AnnotationArgumentVisitor). */
public interface AnnotationValueVisitor {
    void visit(IdentifierName name, Object value);

    void visitClassLiteral(IdentifierName name, ClassLiteral value);

    void visitEnum(IdentifierName name, ClassIdentifier enumClassId, IdentifierName enumEntryName);

    AnnotationValueVisitor visitAnnotation(ClassIdentifier classId, IdentifierName name);

    AnnotationArrayValueVisitor visitArray(IdentifierName name);

    void visitEnd();
}
