package unnamed;

import android.view.View;

/**
 * A grid section of the list (vlayout's GridLayoutHelper): spanCount columns, every item one
 * column (spanSizeLookup); the VirtualLayoutManager stand-in reads the columns through getSpanCount.
 * The gaps, weights, autoExpand (stretch a short last row) and ignoreExtra are kept as given.
 */
public class GridSpanLayoutHelper extends SectionLayoutHelper {
    public int spanCount = 4;
    public int verticalGap;
    public int horizontalGap;
    public boolean autoExpand = true;
    public boolean ignoreExtra;
    public float[] weights = new float[0];
    public SpanIndexLookup spanSizeLookup = new SpanIndexLookup();
    /** The item count given when the grid is made; -1: the sub-adapter's count decides (position). */
    public int itemCount = -1;
    /** The views of one row, one slot a column. */
    public View[] rowViews;
    /** The column each slot of the row starts at. */
    public int[] spanIndices;

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    /** Sizes the per-row arrays to the column count. */
    public void ensureSpanCount() {
        if (rowViews == null || rowViews.length != spanCount) {
            rowViews = new View[spanCount];
        }
        if (spanIndices == null || spanIndices.length != spanCount) {
            spanIndices = new int[spanCount];
        }
    }
}
