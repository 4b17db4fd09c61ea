// Stand-in for kotlin-reflect (a declaration the visitor receives) internals that TaggedHolder case visitExtra names; nothing in the app creates that case.
package unnamed;

/** A declaration that visitExtra receives. */
public interface ExtraDescriptor {
}
