package unnamed;

import java.util.TreeSet;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

/**
 * Entries are ordered by the comparator, so first() is always the next span to evict.
 */
public final class LruCacheEvictor {
    public final TreeSet entries;
    public final long maxSize;
    public long size;

    public LruCacheEvictor(long maxBytes) {
        maxSize = maxBytes;
        entries = new TreeSet(new SortComparator2(27));
    }

    public final void trimToSize(Cache cache, long requiredSpace) {
        // The loop ends only if removeSpan shrinks the entries or the size; otherwise it never
        // exits.
        while (size + requiredSpace > maxSize && !entries.isEmpty()) {
            CacheSpan span = (CacheSpan) entries.first();
            synchronized (cache) {
                cache.removeSpan(span);
            }
        }
    }

    public final void insert(Cache cache, CacheSpan span) {
        entries.add(span);
        size += span.length;
        trimToSize(cache, 0);
    }
}
