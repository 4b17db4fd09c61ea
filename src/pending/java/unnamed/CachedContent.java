/*
 * Tracks the cached spans of one key in a TreeSet of CacheSpan ordered by position, plus a list of
 * locked ranges. findSpan returns the span covering a position, or an uncached hole that reaches
 * up to the next span. getAvailableLength builds on findSpan to measure contiguous cached bytes.
 * isRangeLocked checks a range against the locks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

public final class CachedContent {
    public final int cacheId;
    public final String key;
    public final TreeSet spans;
    public final ArrayList locks;
    public ContentMetadata metadata;

    public CachedContent(int cacheId, String key, ContentMetadata metadata) {
        this.cacheId = cacheId;
        this.key = key;
        this.metadata = metadata;
        this.spans = new TreeSet<>();
        this.locks = new ArrayList<>();
    }

    /**
     * Measures from offset 0 up to position, and a start that is not cached gives the negated hole
     * length. Example: with spans [0,40) and [40,90), position 100 first gives end 40, the loop
     * joins the span at 40 to reach 90, and the result is min(90, 100) = 90. With no span at 0 and
     * the next one at 30, the result is -30.
     */
    public final long getAvailableLength(long position) {
        ClassIds.checkArgument(position >= 0);
        CacheSpan lookupSpan = findSpan(0L, position);
        long length = lookupSpan.length;
        if (!lookupSpan.isCached) {
            return -Math.min(length == -1 ? Long.MAX_VALUE : length, position);
        }
        long limit = position >= 0 ? position : Long.MAX_VALUE;
        long end = lookupSpan.position + length;
        if (end < limit) {
            // Extend the end across cached spans that touch or overlap it
            for (Object item : spans.tailSet(lookupSpan, false)) {
                CacheSpan current = (CacheSpan) item;
                long spanStart = current.position;
                if (spanStart > end) {
                    break;
                }
                end = Math.max(end, spanStart + current.length);
                if (end >= limit) {
                    break;
                }
            }
        }
        return Math.min(end, position);
    }

    public final CacheSpan findSpan(long position, long length) {
        CacheSpan lookupSpan = new CacheSpan(key, position, -1L, -9223372036854775807L, null);
        CacheSpan floorSpan = (CacheSpan) spans.floor(lookupSpan);
        // The floor span is used only if it reaches past position; a span ending exactly at
        // position does not count.
        if (floorSpan != null && floorSpan.position + floorSpan.length > position) {
            return floorSpan;
        }
        CacheSpan ceilingSpan = (CacheSpan) spans.ceiling(lookupSpan);
        if (ceilingSpan != null) {
            long distToNext = ceilingSpan.position - position;
            // The hole stops at the next span. With no next span its length stays as passed, where
            // -1 means unbounded.
            length = length == -1 ? distToNext : Math.min(distToNext, length);
        }
        return new CacheSpan(key, position, length, -9223372036854775807L, null);
    }

    public final boolean isRangeLocked(long start, long length) {
        for (int i = 0; i < locks.size(); i++) {
            RangeLock lock = (RangeLock) locks.get(i);
            long lockStart = lock.start;
            long lockLength = lock.length;
            // A lock with length -1 covers every start at or after lockStart, while a bounded lock
            // covers only a bounded request that lies wholly inside it. Example: lock (10, 20)
            // covers (12, 5) but not (25, 10) or (12, -1).
            if (lockLength != -1) {
                if (length != -1 && lockStart <= start && start + length <= lockStart + lockLength) {
                    return true;
                }
            } else if (start >= lockStart) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CachedContent other = (CachedContent) obj;
        // The lock list plays no part in equality.
        return this.cacheId == other.cacheId && this.key.equals(other.key) && this.spans.equals(other.spans) && this.metadata.equals(other.metadata);
    }

    @Override
    public final int hashCode() {
        return this.metadata.hashCode() + HashUtils.combine(this.cacheId * 31, 31, this.key);
    }
}
