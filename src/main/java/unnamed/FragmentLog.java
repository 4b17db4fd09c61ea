// Stand-in for AndroidX fragment special-effects internals that TaskRunnable case 13 names (via FragmentTransitionEffect); nothing in the app creates that case.
package unnamed;

/** Fragment manager logging; off. */
public final class FragmentLog {
    public static boolean isLoggingEnabled(int level) {
        return false;
    }
}
