// Stand-in for a library's component list internals that TaggedHolder case 22 names; nothing in the app creates that case.
package unnamed;

/** One registered component; DEFAULT is the first. */
public final class ComponentHolder {
    public static final ComponentHolder DEFAULT = new ComponentHolder();
    public static final ComponentHolder INSTANCE = DEFAULT;
    public static final ComponentHolder Companion = DEFAULT;
}
