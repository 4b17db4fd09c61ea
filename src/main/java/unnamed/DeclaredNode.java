// Stand-in for kotlin-reflect (a declaration the visitor receives) internals that TaggedHolder case visitDeclared names; nothing in the app creates that case.
package unnamed;

/** A declaration that visitDeclared receives. */
public interface DeclaredNode {
}
