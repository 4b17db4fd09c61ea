/*
 * Base for cache entries whose identity comes from the key each subclass returns from resolveKey.
 * Equality compares the resolved keys, while the hash code and the string form come from that
 * key's delegate. The three transient fields are left out of Java serialization.
 */
package unnamed;

public abstract class AbstractCacheEntry {
    public transient CacheAdapter mainAdapter;
    public transient CacheListener listener;
    public transient CacheHolder holder;

    public AbstractCacheEntry() { }

    /**
     * Called by equals, hashCode and toString, so a null result makes them throw.
     */
    public abstract CacheHolder resolveKey();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof AbstractCacheEntry) {
            AbstractCacheEntry that = (AbstractCacheEntry) obj;
            // Compare the keys resolved by each side, whatever the subclass.
            return this.resolveKey().equals(that.resolveKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return resolveKey().delegate.hashCode();
    }

    @Override
    public final String toString() {
        return resolveKey().delegate.toString();
    }

    public AbstractCacheEntry(int ignored) { }
}
