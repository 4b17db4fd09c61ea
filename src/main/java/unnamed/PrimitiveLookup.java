// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates them.
package unnamed;

/** The JVM primitive types by their Java name, each with its Kotlin primitive type. */
public enum PrimitiveLookup {
    BOOLEAN("boolean", PrimitiveKind.BOOLEAN),
    CHAR("char", PrimitiveKind.CHAR),
    BYTE("byte", PrimitiveKind.BYTE),
    SHORT("short", PrimitiveKind.SHORT),
    INT("int", PrimitiveKind.INT),
    FLOAT("float", PrimitiveKind.FLOAT),
    LONG("long", PrimitiveKind.LONG),
    DOUBLE("double", PrimitiveKind.DOUBLE);

    public final String javaName;
    public final PrimitiveKind primitiveKind;

    PrimitiveLookup(String javaName, PrimitiveKind primitiveKind) {
        this.javaName = javaName;
        this.primitiveKind = primitiveKind;
    }

    public PrimitiveKind getPrimitiveKind() {
        return primitiveKind;
    }

    /** The entry for a Java primitive name ("int"); an unknown name throws, as the library does. */
    public static PrimitiveLookup get(String javaName) {
        for (PrimitiveLookup entry : values()) {
            if (entry.javaName.equals(javaName)) {
                return entry;
            }
        }
        throw new AssertionError("Non-primitive type name passed: " + javaName);
    }
}
