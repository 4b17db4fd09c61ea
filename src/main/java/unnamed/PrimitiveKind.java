// Stand-in for kotlin-reflect internals (PrimitiveType) that ReflectKClass names; nothing in the app creates them.
package unnamed;

/** Kotlin's primitive types, with the names of the type and of its array type. */
public enum PrimitiveKind {
    BOOLEAN("Boolean"),
    CHAR("Char"),
    BYTE("Byte"),
    SHORT("Short"),
    INT("Int"),
    FLOAT("Float"),
    LONG("Long"),
    DOUBLE("Double");

    public final String typeName;
    public final String arrayTypeName;

    PrimitiveKind(String typeName) {
        this.typeName = typeName;
        this.arrayTypeName = typeName + "Array";
    }
}
