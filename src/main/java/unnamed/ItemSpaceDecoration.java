package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a list's items along its orientation (0 horizontal, 1 vertical), in px as the callers
 * pass them: space between neighbours, and edge before the first item and after the last (the
 * camera's lists pass half a screen less half an item, so either end item can rest at the centre).
 * The last value is 0 at every caller and sets nothing.
 */
public final class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int space;
    public final int edge;

    public ItemSpaceDecoration(Context context, int orientation, int space, int edge, int unused) {
        this.orientation = orientation;
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int start = position == 0 ? edge : space;
        int end = position == state.getItemCount() - 1 ? edge : 0;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, start, 0, end);
        } else {
            outRect.set(start, 0, end, 0);
        }
    }
}
