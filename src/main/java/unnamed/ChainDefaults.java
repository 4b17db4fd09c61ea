// Stand-in for a library's chain configuration internals that MultiTypeHolder2 case default names; nothing in the app creates that case.
package unnamed;

/** The first element every default chain starts with. */
public final class ChainDefaults {
    public static final ChainElement FIRST = new ChainItem(0);

    private ChainDefaults() {
    }
}
