// Stand-in for kotlin-reflect internals (DeserializedClassDescriptor) that ReflectKClass and FunctionAdapter2 name; nothing in the app creates one.
package unnamed;

/** A class descriptor read from Kotlin metadata: its proto, the tables its names come from, and its metadata version. */
public abstract class DeserializedClass implements ClassNode {
    public ClassProtoData classProto;
    public ProtoHolder context;
    public ProtoTypeTable metadataVersion;
}
