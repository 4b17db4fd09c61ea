/*
 * A mutable node holding four NodeSlot references, an int of flags and a header. Every instance
 * reports the same TYPE key, built once from the class.
 */
package unnamed;

public final class FramedNode implements TypedElement {
    public static final TypeKey2 TYPE = new TypeKey2(ErrorMessages.instance.classKey(FramedNode.class));

    public NodeSlot left;
    public NodeSlot body;
    public NodeSlot right;
    public NodeSlot footer;
    public int flags;
    public NodeHeader header;

    @Override
    public final TypeKey2 getType() {
        return TYPE;
    }

}
