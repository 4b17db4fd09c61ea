package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a grid list: spacing between columns, rowSpacing between rows, topEdge above the
 * first row and bottomEdge below the last one. The column gap is split so every cell keeps the
 * same width.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int rowSpacing;
    public final int topEdge;
    public final int bottomEdge;

    public GridSpacingDecoration(int spacing, int rowSpacing, int topEdge, int bottomEdge) {
        this.spacing = spacing;
        this.rowSpacing = rowSpacing;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position < spanCount ? topEdge : rowSpacing;
        int itemCount = state.getItemCount();
        int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
        outRect.bottom = position >= lastRowStart ? bottomEdge : 0;
    }
}
