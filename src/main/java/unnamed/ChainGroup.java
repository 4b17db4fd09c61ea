// Stand-in for a library's chain configuration internals that MultiTypeHolder2 case default names; nothing in the app creates that case.
package unnamed;

/** A group of chain elements of one kind. */
public class ChainGroup {
    public final int kind;
    public final ChainElement[] elements;

    public ChainGroup(int kind, ChainElement[] elements) {
        this.kind = kind;
        this.elements = elements;
    }
}
