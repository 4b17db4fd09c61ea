// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-header case names; nothing in the app creates that case.
package unnamed;

/** A class literal argument of an annotation: the class and its array nesting. */
public final class ClassLiteral {
    public final ClassIdentifier classId;
    public final int arrayNestedness;

    public ClassLiteral(ClassIdentifier classId, int arrayNestedness) {
        this.classId = classId;
        this.arrayNestedness = arrayNestedness;
    }
}
