// Stand-in for a library's chain configuration internals that MultiTypeHolder2 case default names; nothing in the app creates that case.
package unnamed;

/** One element of a ChainGroup. */
public interface ChainElement {
}
