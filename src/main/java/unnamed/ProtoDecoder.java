// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates it.
package unnamed;

/** Turns a member's metadata proto into a descriptor. */
public final class ProtoDecoder {
    private ProtoDecoder() {
    }

    /** No metadata decoder is served here: nothing is decoded (null, as for a missing proto). */
    public static Object deserialize(Class jClass, ClassBridge owner, ProtoValue proto, GenericParams nameTable, CallbackAdapter typeTable, ProtoTypeTable version, ReflectionMode mode) {
        return null;
    }
}
