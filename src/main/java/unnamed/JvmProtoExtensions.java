// Stand-in for kotlin-reflect internals (JvmProtoBuf's extensions of the class metadata) that ReflectKClass.getLocalProperty names; nothing in the app creates one.
package unnamed;

/** The JVM extensions of a class's metadata message, by field number, extended type and name. */
public final class JvmProtoExtensions {
    /** The local (delegated) properties of a class: field 103 of the class message, read per index. */
    public static final ProtoExtension localVariable = new ProtoExtension(103, ProtoValue.class, "classLocalVariable");

    private JvmProtoExtensions() {
    }
}
