/*
 * A CoordinatorLayout behavior that lays the child out normally, then reapplies its offsets
 * through a ViewOffsetHelper created on first layout. A nonzero pendingOffset is applied as the
 * top-and-bottom offset after the next layout and then cleared.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorBehavior {
    public int pendingOffset = 0;
    public ViewOffsetHelper offsetHelper;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // The helper is bound to the first child laid out and reused afterwards, even if a
        // different child is passed later.
        if (offsetHelper == null) {
           offsetHelper = new ViewOffsetHelper(child);
        }

        ViewOffsetHelper viewOffsetHelper = offsetHelper;
        View v = viewOffsetHelper.view;
        // Records the child's top and left as just laid out; applyOffsets runs after this, so it
        // sees the new positions.
        viewOffsetHelper.layoutTop = v.getTop();
        viewOffsetHelper.layoutLeft = v.getLeft();
        offsetHelper.applyOffsets();

        if (this.pendingOffset != 0) {
            offsetHelper.setTopAndBottomOffset(pendingOffset);
            this.pendingOffset = 0;
        }

        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(layoutDirection, child);
    }

    /**
     * Returns 0 before the first layout, when no helper exists yet.
     */
    public final int getTopAndBottomOffset() {
        ViewOffsetHelper viewOffsetHelper = offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.offsetTop;
        }
        return 0;
    }

    public ViewOffsetBehavior(int i) {
    }
}
