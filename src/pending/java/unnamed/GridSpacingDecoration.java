package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid list: columnSpacing between neighbouring columns and
 * rowSpacing between rows; startEdge adds space before the first column and topEdge above the
 * first row. The column gaps are shared out so every column keeps the same width. A list without
 * a GridLayoutManager counts as one column.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int columnSpacing;
    public final int rowSpacing;
    public final int startEdge;
    public final int topEdge;

    public GridSpacingDecoration(int columnSpacing, int rowSpacing, int startEdge, int topEdge) {
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.startEdge = startEdge;
        this.topEdge = topEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        // E.g. 3 columns and a gap of 9: the columns give up 0+6, 3+3 and 6+0.
        outRect.left = column * columnSpacing / spanCount + (column == 0 ? startEdge : 0);
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        outRect.top = position < spanCount ? topEdge : rowSpacing;
        outRect.bottom = 0;
    }
}
