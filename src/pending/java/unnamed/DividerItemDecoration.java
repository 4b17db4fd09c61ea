/*
 * Draws the theme's list divider after each RecyclerView child. getItemOffsets reserves space
 * equal to the drawable's intrinsic size, below each item when vertical or to its right otherwise.
 * onDraw paints the divider into that reserved strip, clipped to the padding when the list clips
 * to padding. The constructor fixes orientation at 1, the vertical layout.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r0;

import com.bytedance.sdk.openadsdk.activity.single.TTHistoryActivity;

public final class DividerItemDecoration extends r0 {
    public static final int[] LISTDIVIDER_ATTRS = {android.R.attr.listDivider};
    public final Rect bounds = new Rect();
    public final Drawable divider;
    public final int orientation;

    public DividerItemDecoration(TTHistoryActivity activity) {
        // Reads android:listDivider from the activity theme. The TypedArray is recycled
        // immediately after the drawable is taken.
        TypedArray obtainStyledAttributes = activity.obtainStyledAttributes(LISTDIVIDER_ATTRS);
        this.divider = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        this.orientation = 1;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, ItemState2 itemState2) {
        Drawable drawable = this.divider;
        // If the theme has no divider, no space is reserved, and onDraw also returns early.
        if (drawable == null) {
            rect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            rect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, ItemState2 itemState2) {
        View childAt;
        if (recyclerView.getLayoutManager() == null || this.divider == null) {
            return;
        }
        if (this.orientation == 1) {
            // save and restore bracket the clip so it does not leak into later drawing.
            canvas.save();
            // With clip-to-padding on, the divider spans only between the left and right padding;
            // otherwise it spans the full width.
            int paddingLeft = recyclerView.getClipToPadding() ? recyclerView.getPaddingLeft() : 0;
            int width = recyclerView.getClipToPadding() ? recyclerView.getWidth() - recyclerView.getPaddingRight() : recyclerView.getWidth();
            if (recyclerView.getClipToPadding()) {
                canvas.clipRect(paddingLeft, recyclerView.getPaddingTop(), width, recyclerView.getHeight() - recyclerView.getPaddingBottom());
            }
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                childAt = recyclerView.getChildAt(i);
                recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                // Adds the child's translation so dividers follow items while they animate. The
                // divider fills the last intrinsicHeight pixels of the decorated bounds. For
                // example, bottom 200 and height 2 give 198 to 200, which is the strip reserved by
                // getItemOffsets.
                int round = this.bounds.bottom + Math.round(childAt.getTranslationY());
                this.divider.setBounds(paddingLeft, round - this.divider.getIntrinsicHeight(), width, round);
                this.divider.draw(canvas);
            }
            canvas.restore();
            return;
        }
        canvas.save();
        int paddingTop = recyclerView.getClipToPadding() ? recyclerView.getPaddingTop() : 0;
        int height = recyclerView.getClipToPadding() ? recyclerView.getHeight() - recyclerView.getPaddingBottom() : recyclerView.getHeight();
        if (recyclerView.getClipToPadding()) {
            canvas.clipRect(recyclerView.getPaddingLeft(), paddingTop, recyclerView.getWidth() - recyclerView.getPaddingRight(), height);
        }
        int childCount2 = recyclerView.getChildCount();
        for (int i = 0; i < childCount2; i++) {
            childAt = recyclerView.getChildAt(i);
            recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(childAt, this.bounds);
            // Same placement horizontally: the divider fills the rightmost intrinsicWidth pixels
            // of the decorated bounds, shifted by translationX.
            int round2 = this.bounds.right + Math.round(childAt.getTranslationX());
            this.divider.setBounds(round2 - this.divider.getIntrinsicWidth(), paddingTop, round2, height);
            this.divider.draw(canvas);
        }
        canvas.restore();
    }
}
