// Stand-in for kotlin-reflect (a declaration the visitor receives) internals that TaggedHolder case visitNull names; nothing in the app creates that case.
package unnamed;

/**
 * A declaration that visitNull receives; SwitchTask also chains these as the value entries of a
 * toString helper (kind, value, next).
 */
public class ValueNode {
    public final int kind;
    public Object value;
    public ValueNode next;

    public ValueNode(int kind) {
        this.kind = kind;
    }
}
