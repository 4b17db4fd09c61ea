/*
 * Wraps LinearLayoutManager so that exceptions thrown while laying out, prefetching or scrolling
 * are caught instead of reaching RecyclerView. Layout and prefetch failures are reported to
 * Firebase Crashlytics, and layout failures are wrapped in LayoutChildrenException first. Scroll
 * failures are not reported and count as zero movement. The other overrides just call the
 * superclass.
 */
package com.ixdaza.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdaza.baseutils.LayoutChildrenException;

import unnamed.LogHelper;

public class FixedLinearLayoutManager extends LinearLayoutManager {
    /**
     * Tag passed to LogHelper when a prefetch failure is logged.
     */
    private static final String TAG = "FixedLinearLayoutManager";
    private LayoutManagerCallback mLayoutManagerCallback;

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }

    public FixedLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public FixedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, RecyclerView.LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry) {
        try {
            // On failure the exception is logged and sent to Crashlytics, and the method then
            // returns normally, so prefetching stops without breaking the frame.
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
            return;
        } catch (Exception exception) {
            LogHelper.log(TAG, "collectAdjacentPrefetchPositions: ");
            FirebaseCrashlytics.getInstance().recordException(exception);
            return;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
            return;
        } catch (Exception exception) {
            // The failure is recorded inside LayoutChildrenException and is not rethrown, so this
            // layout pass simply ends where the superclass stopped.
            FirebaseCrashlytics.getInstance().recordException(new LayoutChildrenException(exception));
            return;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // The superclass returns the pixels actually scrolled; if it throws, 0 is returned and
            // RecyclerView treats it as no movement, e.g. a drag with dx=120 that fails reports 0
            // instead of crashing.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            return scrolled;
        } catch (Exception exception) {
            return 0;
        }
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        super.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            return scrolled;
        } catch (Exception exception) {
            return 0;
        }
    }

    public void setLayoutManagerCallback(LayoutManagerCallback layoutManagerCallback) {
    }

    public static interface LayoutManagerCallback {
    }
}
