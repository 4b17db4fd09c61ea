// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

/** The tables a deserialized class reads names and types from. */
public class ProtoHolder {
    public Object nameTable;
    public Object typeTable;
}
