package unnamed;

import android.util.SparseIntArray;

/**
 * Column of each item of a grid section (vlayout's DefaultSpanSizeLookup): every item takes one
 * column, filled in order from startPosition; the columns found are kept in spanIndexCache while
 * cacheSpanIndices is set.
 */
public class SpanIndexLookup {
    public SparseIntArray spanIndexCache = new SparseIntArray();
    public boolean cacheSpanIndices;
    public int startPosition;

    public int getSpanSize(int position) {
        return 1;
    }

    public int getSpanIndex(int position, int spanCount) {
        if (!cacheSpanIndices) {
            return (position - startPosition) % spanCount;
        }
        int cached = spanIndexCache.get(position, -1);
        if (cached != -1) {
            return cached;
        }
        int index = (position - startPosition) % spanCount;
        spanIndexCache.put(position, index);
        return index;
    }
}
