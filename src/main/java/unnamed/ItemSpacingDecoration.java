/*
 * Gives every RecyclerView item the same fixed left and right offsets, in pixels, with no top or
 * bottom offset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int leftMargin;
    public final int rightMargin;

    public ItemSpacingDecoration(int leftMargin, int rightMargin) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Sets all four sides, so anything already in outRect is replaced.
        outRect.set(this.leftMargin, 0, this.rightMargin, 0);
    }
}
