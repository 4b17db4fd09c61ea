// Stand-in for Android datatransport internals that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

/**
 * The time window metrics cover: from the last metrics upload to now, in milliseconds.
 */
public final class StoreMetrics {
    public final long startMs;
    public final long endMs;

    public StoreMetrics(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
