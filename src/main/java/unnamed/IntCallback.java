// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

/** Takes an int value. */
public interface IntCallback {
    void onValue(int value);
}
