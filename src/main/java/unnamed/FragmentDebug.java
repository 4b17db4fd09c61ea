// Stand-in for AndroidX fragment special-effects internals that TaskRunnable case 13 names (via ViewAnimationListener); nothing in the app creates that case.
package unnamed;

/** Fragment manager debug logging; off. */
public final class FragmentDebug {
    public static boolean isLoggable(int level) {
        return false;
    }
}
