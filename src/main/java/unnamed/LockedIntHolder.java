// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

/** An int read and written under a lock. */
public final class LockedIntHolder {
    public final Object lock = new Object();
    public int value;
}
