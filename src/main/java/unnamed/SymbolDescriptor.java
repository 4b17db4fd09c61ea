// Stand-in for kotlin-reflect (a declaration the visitor receives) internals that TaggedHolder case visitSymbol names; nothing in the app creates that case.
package unnamed;

/** A declaration that visitSymbol receives. */
public interface SymbolDescriptor {
}
