/*
 * Tracks cache spans in a comparator-ordered set with a running byte total, and removes spans from
 * the cache in that order until the total plus the space asked for fits under the byte limit.
 */
package unnamed;

import java.util.TreeSet;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

public final class LruCacheEvictor {
    public final TreeSet entries;
    public final long maxSize;
    public long size;

    public LruCacheEvictor(long maxBytes) {
        maxSize = maxBytes;
        entries = new TreeSet(new SortComparator2(27));
    }

    /**
     * Stops early once the set is empty, so a request larger than maxSize just empties it.
     * Example: maxSize 100, size 90, requiredSpace 20 evicts first spans until size is 80 or less.
     */
    public final void trimToSize(Cache cache, long requiredSpace) {
        // Each pass drops the evicted span from the entries and the size, so the loop ends.
        while (size + requiredSpace > maxSize && !entries.isEmpty()) {
            CacheSpan span = (CacheSpan) entries.first();
            synchronized (cache) {
                cache.removeSpan(span);
            }
            if (entries.remove(span)) {
                size -= span.length;
            }
        }
    }

    /**
     * The length is counted before trimming with zero extra space, so a new span can push out
     * older ones.
     */
    public final void insert(Cache cache, CacheSpan span) {
        entries.add(span);
        size += span.length;
        trimToSize(cache, 0);
    }
}
