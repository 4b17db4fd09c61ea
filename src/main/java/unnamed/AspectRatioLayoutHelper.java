/*
 * Lays out one item per call in a RecyclerView virtual layout, sizing it so its main-axis extent
 * follows an aspect ratio when one is set. layoutChild fetches the next view for positions in
 * range and measures it against the padded content area. It then records the view's main-axis size
 * as consumed space, centres it across the other axis, and places it before or after the current
 * offset depending on layout direction. setPosition reduces its argument to 0 or 1, and the
 * constructor sets 1.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AspectRatioLayoutHelper extends AnchorBoundsResolver {
    @Override
    public final void onIdle(int nextOffset) {
    }

    /**
     * Any positive argument stores 1 and zero or a negative stores 0, e.g. 5 gives 1 and -2 gives
     * 0.
     */
    @Override
    public final void setPosition(int aspectMode) {
        if (aspectMode > 0) {
            this.position = 1;
        } else {
            this.position = 0;
        }
    }

    @Override
    public final void layoutChild(RecyclerView.Recycler recycler, RecyclerView.State state, LayoutContext layoutInfo, ChunkResult result, VirtualLayoutManager manager) {
        int position = layoutInfo.layoutState.position;
        // Positions outside range return without adding a view or touching result.
        if (!this.range.contains(position)) {
            return;
        }
        View recyclerView = layoutInfo.layoutState.findNextView(recycler);

        // No view left: mark the result finished and add nothing.
        if (recyclerView == null) {
            result.finished = true;
            return;
        }
        // Index 0 prepends the view when laying out backwards (direction -1), and -1 appends it,
        // so child order follows adapter order.
        manager.addView(recyclerView, layoutInfo.layoutState.layoutDirection == -1 ? 0 : -1);
        AspectLayoutParams params = (AspectLayoutParams) recyclerView.getLayoutParams();

        AspectLayoutParams marginLayoutParams = params;
        int orientation = manager.getOrientation();
        // Orientation 1 is RecyclerView's VERTICAL, so there the main axis is height and the cross
        // axis width.
        boolean isV1 = orientation == 1;
        int availableWidth = manager.getContentWidth() - manager.getPaddingLeft() - manager.getPaddingRight();
        int availableHeight = manager.getContentHeight() - manager.getPaddingTop() - manager.getPaddingBottom();

        // With a ratio set, the main-axis size comes from the cross-axis size, rounded to nearest,
        // e.g. width 1080 and ratio 1.5 give height (int)(720 + 0.5) = 720, and horizontally
        // height 600 with ratio 1.5 gives width 900.
        float f = aspectRatio;
        if (!Float.isNaN(f)) {
            if (isV1) {
                availableHeight = (int) (availableWidth / f + 0.5f);
            } else {
                availableWidth = (int) (availableHeight * f + 0.5f);
            }
        }

        if (isV1) {
            boolean widthFillSpare = Float.isNaN(f);
            int childWidthMeasureSpec = manager.getChildMeasureSpec(availableWidth, widthFillSpare ? marginLayoutParams.width : availableWidth, !isV1 && Float.isNaN(f));

            boolean heightFillSpace = Float.isNaN(f);
            // A ratio on the child's own params wins over the helper's for height, again rounded
            // from availableWidth; with neither ratio the params' height is used, and the last
            // argument is true only when the helper has no ratio.
            int childHeightMeasureSpec = manager.getChildMeasureSpec(availableHeight, Float.isNaN(marginLayoutParams.aspectRatio) ?
                    Float.isNaN(f) ? marginLayoutParams.height : availableHeight :
                    (int) (availableWidth / marginLayoutParams.aspectRatio + 0.5f), isV1 && heightFillSpace);

            manager.measureChildWithMargins(recyclerView, childWidthMeasureSpec, childHeightMeasureSpec);
        } else {
            // Horizontal mirror of the branch above: the child's own ratio sets width from
            // availableHeight, otherwise the helper's result or the params' width is used.
            manager.measureChildWithMargins(recyclerView,
                    manager.getChildMeasureSpec(availableWidth, Float.isNaN(marginLayoutParams.aspectRatio) ?
                            Float.isNaN(f) ? marginLayoutParams.width : availableWidth :
                            (int) (availableHeight * marginLayoutParams.aspectRatio + 0.5f), !isV1 && Float.isNaN(f)),
                    manager.getChildMeasureSpec(availableHeight, Float.isNaN(f) ? marginLayoutParams.height : availableHeight, isV1 && Float.isNaN(f)));
        }

        androidx.recyclerview.widget.OrientationHelper mainOrientationHelper = manager.getMainOrientationHelper();
        // Main-axis size including decorations is recorded as the space this child consumes.
        result.consumed = mainOrientationHelper.getDecoratedMeasurement(recyclerView);

        int left;
        int top;
        int right;
        int bottom;

        if (!isV1) {
            // HORIZONTAL LAYOUT
            // Center the child across the spare height
            int w;
            // Spare cross-axis space is clamped at 0 so an oversized child is not shifted; half
            // goes to each side, e.g. 400 available and 300 measured give 50 above and 50 below.
            int spaceH = availableHeight - mainOrientationHelper.getDecoratedMeasurementInOther(recyclerView);
            if (spaceH < 0) {
                w = 0;
            } else {
                w = spaceH;
            }

            top = manager.getPaddingTop() + (w / 2);
            bottom = manager.getContentHeight() - manager.getPaddingBottom() - (w / 2);
            RecyclerViewFinder helper2 = layoutInfo.layoutState;

            // Backwards layout ends the child at the current offset; forwards layout starts it
            // there.
            if (helper2.layoutDirection == -1) {
                left = helper2.offset - result.consumed;
                right = helper2.offset;
            } else {
                left = helper2.offset;
                right = result.consumed + left;
            }

        } else {
            // CALCULATING VERTICAL LAYOUT HERE
            int w;
            int spaceW = availableWidth - mainOrientationHelper.getDecoratedMeasurementInOther(recyclerView);
            if (spaceW < 0) {
                w = 0;
            } else {
                w = spaceW;
            }

            left = manager.getPaddingLeft() + (w / 2);
            right = manager.getContentWidth() - manager.getPaddingRight() - (w / 2);
            RecyclerViewFinder parent = layoutInfo.layoutState;

            if (parent.layoutDirection == -1) {
                top = parent.offset - result.consumed;
                bottom = parent.offset;
            } else {
                top = parent.offset;
                bottom = result.consumed + top;
            }
        }

        int i = result.consumed;

        if (isV1) {
            result.consumed = i;
        } else {
            result.consumed = i;
        }

        manager.layoutChildWithMargins(recyclerView, left, top, right, bottom);
    }

    public AspectRatioLayoutHelper() {
        new Rect();
        this.setPosition(1);
    }
}
