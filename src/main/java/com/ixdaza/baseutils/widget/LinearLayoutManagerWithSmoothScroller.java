/*
 * A LinearLayoutManager whose smoothScrollToPosition drives its own LinearSmoothScroller, which
 * aligns the target item with the start edge on either axis. Each call builds a fresh scroller,
 * sets the target position and hands it to startSmoothScroll. While the scroll runs, the scroller
 * asks the enclosing manager which direction to move.
 */
package com.ixdaza.baseutils.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller is created per call with the RecyclerView's context and aimed at the
        // requested adapter position.
        PositionSmoothScroller positionSmoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        positionSmoothScroller.setTargetPosition(position);
        this.startSmoothScroll(positionSmoothScroller);
    }

    /**
     * Inner rather than static, so it can call the enclosing manager's
     * computeScrollVectorForPosition.
     */
    public final class PositionSmoothScroller
            extends LinearSmoothScroller {
        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        // snap the target item to the start of the list
        @Override
        public final int getHorizontalSnapPreference() {
            return -1;
        }

        @Override
        public final int getVerticalSnapPreference() {
            // Same -1 value as the horizontal preference, so vertical scrolls also align the
            // target with the start edge.
            return -1;
        }
    }
}
