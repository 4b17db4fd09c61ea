// Stand-in for a library's chain configuration internals that MultiTypeHolder2 case default names; nothing in the app creates that case.
package unnamed;

/** A chain element identified by its kind. */
public class ChainItem implements ChainElement {
    public final int kind;

    public ChainItem(int kind) {
        this.kind = kind;
    }
}
