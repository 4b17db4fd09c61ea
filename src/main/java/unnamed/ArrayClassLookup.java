// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates it.
package unnamed;

/** Kotlin classes reflection maps Java types onto; ARRAY is kotlin.Array, every non-primitive array's class. */
public enum ArrayClassLookup {
    ARRAY("kotlin.Array");

    public final String fqName;

    ArrayClassLookup(String fqName) {
        this.fqName = fqName;
    }

    public SerializerDescriptor toFqName() {
        return new SerializerDescriptor(fqName);
    }
}
