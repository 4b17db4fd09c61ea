/*
 * Adds horizontal gaps around the items of an ImageFrameAdapter list and gives items of other
 * adapters no offsets, while rightToLeft swaps which side gets each gap. The first item gets
 * edgeSpacing on its outer side and itemSpacing toward the next item. The final adapter item gets
 * edgeSpacing after it. Items in between get lastEdgeSpacing after any item flagged mIsLastItem,
 * and itemSpacing otherwise.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.frame.FrameRvItem;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageFrameAdapter;

import java.util.List;

public final class ImageFrameItemDecoration extends RecyclerView.ItemDecoration {
    public int lastEdgeSpacing;
    public int itemSpacing;
    public int edgeSpacing;
    public boolean rightToLeft;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State itemState2) {
        int lastEdge = this.lastEdgeSpacing;
        int edge = this.edgeSpacing;
        if (recyclerView.getAdapter() != null && (recyclerView.getAdapter() instanceof ImageFrameAdapter)) {
            List<FrameRvItem> data = ((ImageFrameAdapter) recyclerView.getAdapter()).getData();
            int itemCount = recyclerView.getAdapter().getItemCount();
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            // With rightToLeft the trailing side is left, so each rule below sets left where the
            // other branch sets right.
            if (this.rightToLeft) {
                if (childAdapterPosition == 0) {
                    outRect.right = edge;
                    outRect.left = this.itemSpacing;
                } else if (childAdapterPosition == itemCount - 1) {
                    outRect.left = edge;
                } else if (childAdapterPosition > 0 && childAdapterPosition < data.size()) {
                    FrameRvItem item = data.get(childAdapterPosition);
                    if (item.mIsLastItem) {
                        outRect.left = lastEdge;
                    } else {
                        outRect.left = this.itemSpacing;
                    }
                }
            } else if (childAdapterPosition == 0) {
                outRect.left = edge;
                outRect.right = this.itemSpacing;
            } else if (childAdapterPosition == itemCount - 1) {
                outRect.right = edge;
            } else if (childAdapterPosition > 0 && childAdapterPosition < data.size()) {
                FrameRvItem item = data.get(childAdapterPosition);
                if (item.mIsLastItem) {
                    outRect.right = lastEdge;
                } else {
                    outRect.right = this.itemSpacing;
                }
            }
        }
    }
}
