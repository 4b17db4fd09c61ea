// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates it.
package unnamed;

/** The class flags read from Kotlin metadata: kind, inner and value class. */
public final class ClassFlags {
    public static final Flag innerFlag = new Flag();
    public static final Flag valueFlag = new Flag();
    /** The delegated properties the flags are read through (indexed by flag). */
    public static final Object[] properties = new Object[16];

    private ClassFlags() {
    }

    /** The kind recorded in the metadata; none is recorded here, so callers fall back to reflection. */
    public static ClassTypeKind getKind(ClassMetadata metadata) {
        return null;
    }

    /** One boolean flag; the metadata here records none, so it reads false. */
    public static final class Flag {
        public boolean getValue(ClassMetadata metadata, Object property) {
            return false;
        }
    }
}
