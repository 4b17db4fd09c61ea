// Stand-in for Android datatransport internals that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

/**
 * The event store's size in bytes and the most it may grow to.
 */
public final class DatabaseSize {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public DatabaseSize(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
