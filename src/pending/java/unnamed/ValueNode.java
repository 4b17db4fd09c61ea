// Stand-in for kotlin-reflect (a declaration the visitor receives) internals that TaggedHolder case visitNull names; nothing in the app creates that case.
package unnamed;

/** A declaration that visitNull receives. */
public interface ValueNode {
}
