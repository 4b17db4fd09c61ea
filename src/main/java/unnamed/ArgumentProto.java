// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

/** A serialized annotation argument: its name and value. */
public class ArgumentProto {
    public int nameIndex;
    public ArgumentValue value;
}
