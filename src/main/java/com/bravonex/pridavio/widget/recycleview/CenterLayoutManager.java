/*
 * Horizontal LinearLayoutManager that brings a chosen adapter position to the middle of the padded
 * width. If the item is already laid out, it measures the gap between the item and container
 * centers and scrolls by that amount. Otherwise it jumps near the target, using a visible item's
 * size as an estimate, and starts a ScrollToCenterTask through LifecycleDelayedRunnable tied to a
 * Lifecycle. Smooth scrolling, including the framework smoothScrollToPosition, goes through a
 * SmoothCenterScroller built on this manager.
 */
package com.bravonex.pridavio.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import unnamed.LifecycleDelayedRunnable;
import unnamed.ScrollToCenterTask;
import unnamed.SmoothCenterScroller;

public class CenterLayoutManager extends LinearLayoutManager {

    /**
     * Defaults to 80. It is set by the four-argument constructor or setScrollSpeed and read
     * through the static getScrollSpeed.
     */
    private float mScrollSpeed = 80;

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout, int scrollSpeed) {
        super(context, orientation, reverseLayout);
        mScrollSpeed = scrollSpeed;
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Static entry to the private scrollToCenterOfPosition: manager is the receiver, and
     * layoutManager supplies the child and its geometry.
     */
    public static void runScrollToCenter(CenterLayoutManager manager, CenterLayoutManager layoutManager, int pos, RecyclerView recyclerView) {
        manager.scrollToCenterOfPosition(layoutManager, pos, recyclerView);
    }

    public static float getScrollSpeed(CenterLayoutManager manager) {
        return manager.mScrollSpeed;
    }

    /**
     * Returns containerCenter - childCenter in pixels, using decorated bounds widened by margins
     * and a container inset by padding; a positive result means the child sits left of center.
     * With offset2Center the rect is first slid so its leading edge (right in RTL, left otherwise)
     * meets the padded edge, which gives the start offset that centers an item of this width.
     * Example: width 1000, no padding, child 100..300: false gives 500 - 200 = 300, while true
     * slides it to 0..200 and gives 400.
     */
    private int getToCenterDistance(View child, CenterLayoutManager layoutManager, boolean offset2Center) {
        // 获得child的rect
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = layoutManager.getDecoratedLeft(child) - params.leftMargin;
        int right = layoutManager.getDecoratedRight(child) + params.rightMargin;

        int recyclerViewPaddingLeft = layoutManager.getPaddingLeft();
        int recyclerViewPaddingRight = layoutManager.getPaddingRight();

        // 算出距离父容器的距离
        int containerWidth = layoutManager.getWidth();
        int containerLeft = recyclerViewPaddingLeft;
        int containerRight = containerWidth - recyclerViewPaddingRight;

        int offset = 0;
        if (offset2Center) {
            int layoutDirection = child.getLayoutDirection();
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                offset = right - containerRight;
            } else {
                offset = left - containerLeft;
            }
        }
        left -= offset;
        right -= offset;
        int childCenter = (right - left) / 2 + left;
        int containerCenter = (containerRight - containerLeft) / 2 + containerLeft;
        return containerCenter - childCenter;
    }

    /**
     * Does nothing if pos has no laid-out view. Negating the distance makes scrollBy move the
     * child onto the center, e.g. 300 becomes scrollBy(-300, 0).
     */
    private void scrollToCenterOfPosition(CenterLayoutManager layoutManager, int pos, RecyclerView recyclerView) {
        View child = layoutManager.findViewByPosition(pos);
        if (child == null) {
            return;
        }

        recyclerView.stopScroll();
        // 计算Item中心与父容器中心相差多少
        int distance = -getToCenterDistance(child, layoutManager, false);
        recyclerView.scrollBy(distance, 0);
    }

    public void scrollToPositionInCenter(RecyclerView recyclerView, int pos, LifecycleOwner owner) {
        scrollToPositionInCenter(recyclerView, pos, owner.getLifecycle());
    }

    public void scrollToPositionInCenter(RecyclerView recyclerView, int pos, final Lifecycle lifecycle) {
        // A negative position only halts any running scroll, and position 0 is aligned to the
        // start rather than centered.
        if (pos < 0) {
            recyclerView.stopScroll();
            return;
        }
        if (pos == 0) {
            scrollToPositionWithOffset(pos, 0);
            return;
        }
        recyclerView.stopScroll();
        View child = this.findViewByPosition(pos);
        if (child != null) {
            // 计算Item中心与父容器中心相差多少
            int distance = -getToCenterDistance(child, this, false);
            recyclerView.scrollBy(distance, 0);
            return;
        }
        // Target not laid out: place it at the offset that would center an item as wide as the
        // first fully visible one, or just scroll to it when none is fully visible. Then start a
        // ScrollToCenterTask for this manager and pos through LifecycleDelayedRunnable with the
        // RecyclerView and lifecycle.
        View firstCompleteChild = this.findViewByPosition(this.findFirstCompletelyVisibleItemPosition());
        if (firstCompleteChild != null) {
            int distance = getToCenterDistance(firstCompleteChild, this, true);
            this.scrollToPositionWithOffset(pos, distance);
        } else {
            this.scrollToPosition(pos);
        }
        new LifecycleDelayedRunnable(new ScrollToCenterTask(this,
                this, pos, recyclerView,
                0))
                .start(recyclerView, lifecycle);
    }

    public void setScrollSpeed(float speed) {
        mScrollSpeed = speed;
    }

    /**
     * Ignores the state and routes every smooth scroll through the centering scroller.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State s, int position) {
        smoothScrollToPositionInCenter(recyclerView, position);
    }

    public void smoothScrollToPositionInCenter(RecyclerView recyclerView, int pos) {
        LinearSmoothScroller scroller =
                new SmoothCenterScroller(2, recyclerView.getContext(), this);
        scroller.setTargetPosition(pos);
        startSmoothScroll(scroller);
    }
}
