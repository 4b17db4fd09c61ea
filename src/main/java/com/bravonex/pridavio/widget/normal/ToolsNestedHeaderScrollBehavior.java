/*
 * An AppBarLayout behaviour that snaps the header fully open or fully closed after nested scrolls,
 * flings and direct drags on the header. onNestedPreScroll records whether a scroll left room to
 * snap, and onFling records a pending fling and its velocity. onStopNestedScroll or the release in
 * onTouchEvent then calls snapHeader, which picks a direction from the velocity or from how far
 * the header has collapsed. A nested scroll start or a header move also calls dismissHint on the
 * home binding's remindDeeplink.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.bravonex.pridavio.databinding.FragmentHomeNewBinding;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Logger2;
import unnamed.TaskDispatcher2;
import unnamed.HomeFragment;
import unnamed.BaseFragment;

public class ToolsNestedHeaderScrollBehavior extends AppBarLayout.Behavior {

    public ToolsNestedHeaderScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single tracker for the behavior's lifetime, fed by every event passed to onTouchEvent.
        velocityTracker = VelocityTracker.obtain();
    }

    /**
     * Set when a snap starts and cleared 400 ms later, so overlapping triggers do not start a
     * second animation.
     */
    public boolean snapping = false;
    public final float snapThreshold = 0.5f;
    public float flingVelocity;
    public boolean pendingFling = false;
    public boolean dragging = false;
    public final VelocityTracker velocityTracker;
    public boolean shouldSnap;
    public int headerHeight;
    public TaskDispatcher2 homeBindingRef;
    private float touchDownY;


    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
        // True for dy < 0 with the offset above -headerHeight, or dy > 0 with the offset below 0;
        // the touch stop in onStopNestedScroll snaps only when this is set.
        shouldSnap = dy != 0 && (dy < 0 && getTopAndBottomOffset() > -headerHeight || dy > 0 && getTopAndBottomOffset() < 0);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout abl, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Only a touch scroll resets the fling and snap state; a non-touch fling scroll keeps the
        // velocity stored by onFling.
        if (type == ViewCompat.TYPE_TOUCH) {
            flingVelocity = 0;
            shouldSnap = false;
            pendingFling = false;
        }
        if (homeBindingRef != null) {
            BaseFragment fragment = (HomeFragment) homeBindingRef.target;
            boolean logEnabled = Logger2.enabled;
            ((FragmentHomeNewBinding) fragment.binding).remindDeeplink.dismissHint();
        }
        return super.onStartNestedScroll(parent, abl, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appbar, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, appbar, target, type);
        // During a direct drag, snapping is left to the release handling in onTouchEvent.
        if (!dragging) {
            // Type 1 is a non-touch scroll, which snaps with the velocity from onFling. Type 0 is
            // a touch scroll, which snaps only when no fling is pending and the last pre-scroll
            // set shouldSnap.
            if (type == 1 && pendingFling) {
                snapHeader(appbar);
                pendingFling = false;
                return;
            }
            if (type == 0 && !pendingFling && shouldSnap) {
                snapHeader(appbar);
            }
        }

    }

    public final void snapHeader(AppBarLayout header) {
        if (snapping) {
            return;
        }
        // The offset runs from 0 when expanded to -totalScrollRange when collapsed; a header
        // already at either end is not snapped.
        int scrollY = getTopAndBottomOffset();
        int range = -header.getTotalScrollRange();
        // Collapsed fraction: range 300 and offset -120 give 0.4, below the 0.5 threshold, so
        // without a fast fling the header expands.
        float ratio = Math.abs(scrollY / (float) range);
        if (scrollY != 0 && scrollY != range) {
            snapping = true;
            Math.abs(flingVelocity);
            // Above 1000 px/s the fling direction wins over position: negative velocity expands
            // and positive collapses.
            if (Math.abs(flingVelocity) > 1000) {
                header.setExpanded(flingVelocity < 0, true);
            } else {
                boolean expanded = ratio < snapThreshold;
                header.setExpanded(expanded, true);
            }
            // The snap animation has ended by then: further snaps are allowed again.
            header.postDelayed(() -> snapping = false, 400L);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        AppBarLayout appbarView = child;
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Kept so onTouchEvent can compare later moves against the touch slop to tell a drag
            // from a tap.
            touchDownY = ev.getY();
        }
        return super.onInterceptTouchEvent(parent, appbarView, ev);
    }

    public void onFling(View parent, float velocityY) {
        AppBarLayout appbar = (AppBarLayout) parent;
        flingVelocity = velocityY;
        pendingFling = true;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        AppBarLayout abl = child;
        // Every event, including the down, is added so the release can compute a velocity.
        velocityTracker.addMovement(ev);
        final int action = ev.getActionMasked();
        float yVelocity = 0;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - touchDownY) > ViewConfiguration.get(parent.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (homeBindingRef != null) {
                    BaseFragment fragment = (HomeFragment) homeBindingRef.target;
                    boolean logEnabled = Logger2.enabled;
                    ((FragmentHomeNewBinding) fragment.binding).remindDeeplink.dismissHint();
                }
                return super.onTouchEvent(parent, abl, ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                // Negated so a finger moving down gives a negative value, which snapHeader treats
                // as expanding.
                yVelocity = -velocityTracker.getYVelocity();
                // A release after a drag past the slop, or a flick faster than the minimum fling
                // velocity, is consumed and snapped; otherwise it falls through to the default
                // handling.
                if (dragging || Math.abs(yVelocity) > ViewConfiguration.get(parent.getContext()).getScaledMinimumFlingVelocity()) {
                    flingVelocity = yVelocity;
                    snapHeader(abl);
                    dragging = false;
                    return true;
                }
            default:
                return super.onTouchEvent(parent, abl, ev);
        }
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        // Lays the header out through the parent first, so the measured height read next, and used
        // by onNestedPreScroll, is current.
        parent.onLayoutChild(child, layoutDirection);
        View header = parent.findViewById(R.id.appBarLayout);
        headerHeight = header.getMeasuredHeight();
    }
}
