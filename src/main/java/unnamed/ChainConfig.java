// Stand-in for a library's chain configuration internals that MultiTypeHolder2 case default names; nothing in the app creates that case.
package unnamed;

/** The version of the chain format. */
public final class ChainConfig {
    public static final int VERSION = 1;

    private ChainConfig() {
    }
}
