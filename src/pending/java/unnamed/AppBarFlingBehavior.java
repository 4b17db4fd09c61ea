/*
 * Lets the user drag an app bar header directly and flings it on release. onInterceptTouchEvent
 * decides on a down event whether a drag begins, and claims later moves once they pass the touch
 * slop. onTouchEvent then moves the header offset by each move delta, and on up feeds the tracked
 * velocity to an OverScroller and posts a Task2 runnable while the scroll runs. The two handlers
 * share the drag flag, the active pointer id, the last Y and a velocity tracker that is recycled
 * on up or cancel, and subclasses supply the offset getter and setter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public abstract class AppBarFlingBehavior extends ViewOffsetBehavior {
    public OverScroller scroller;
    public Task2 flingRunnable;
    public boolean isBeingDragged;
    public int activePointerId;
    public int lastMotionY;
    // Negative until read from ViewConfiguration on the first intercepted event
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    public AppBarFlingBehavior() {
    }

    public AppBarFlingBehavior(int i) {
        super(i);
    }

    /**
     * Passes the widest int bounds, so this call places no limits on the new offset.
     */
    public final void scrollToOffset(CoordinatorLayout coordinatorLayout, View view, int i) {
        setHeaderTopBottomOffset(coordinatorLayout, view, i, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public abstract int getTopBottomOffset();

    public abstract int setHeaderTopBottomOffset(CoordinatorLayout coordinatorLayout, View view, int newOffset, int minOffset, int maxOffset);

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is a move: once dragging, a move farther than the slop from the last Y is
        // intercepted, e.g. slop 8 and last Y 100 need Y below 92 or above 108.
        if (motionEvent.getActionMasked() == 2 && this.isBeingDragged) {
            int i2 = this.activePointerId;
            if (i2 == -1) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(i2);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }
        boolean z = false;
        // Action 0 is a down: the pointer id is reset, and dragging starts only if the check on
        // the coordinator layout with these coordinates passes, and, when a child reference is
        // held, that child is also shown and at its top.
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) motionEvent.getX();
            int y2 = (int) motionEvent.getY();
            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) this;
            AppBarLayout appBarLayout = (AppBarLayout) view;
            // A tracked scrolling child must be visible and scrolled to its top before dragging starts
            Reference reference = baseBehavior.n;
            if (reference != null) {
                View view2 = (View) reference.get();
                if (view2 != null && view2.isShown() && !view2.canScrollVertically(-1)) {
                    z = coordinatorLayout.n(x, view, y2);
                }
            } else if (coordinatorLayout.n(x, view, y2)) {
                z = true;
            }
            this.isBeingDragged = z;
            if (z) {
                this.lastMotionY = y2;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // A down during a running fling stops the scroller and intercepts the event.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Every event that reaches here, including the down that started a drag, is added to the
        // tracker.
        VelocityTracker velocityTracker2 = this.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.addMovement(motionEvent);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int actionMasked;
        boolean z = false;
        boolean z2 = false;
        switch (motionEvent.getActionMasked()) {
            // Action 1 is an up: a fling happens only if a tracker exists, using the Y velocity in
            // pixels per second of the active pointer.
            case 1:
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.addMovement(motionEvent);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    AppBarLayout abl = (AppBarLayout) view;
                    // The fling is bounded from minus the total scroll range to 0, e.g. a range of
                    // 300 allows offsets from -300 to 0.
                    int i = -abl.getTotalScrollRange();
                    Task2 flingRunnable2 = this.flingRunnable;
                    // Any earlier fling runnable is removed first, so only one is ever posted for
                    // the view.
                    if (flingRunnable2 != null) {
                        view.removeCallbacks(flingRunnable2);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(view.getContext());
                    }
                    this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, i, 0);
                    // If the scroller still has distance left, a Task2 runnable is posted for the
                    // next animation frame; otherwise the BaseBehavior follow-up calls run at
                    // once.
                    if (this.scroller.computeScrollOffset()) {
                        Task2 task = new Task2(5, this, coordinatorLayout, view);
                        this.flingRunnable = task;
                        WeakHashMap weakHashMap = AppearanceHelper.weakMap;
                        view.postOnAnimation(task);
                    } else {
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) this;
                        baseBehavior.E(coordinatorLayout, abl);
                        if (abl.l) {
                            abl.g(abl.h(AppBarLayout.BaseBehavior.z(coordinatorLayout)));
                        }
                    }
                    // The up counts as handled whenever a tracker existed.
                    z2 = true;
                }
                this.isBeingDragged = false;
                this.activePointerId = -1;
                VelocityTracker velocityTracker3 = this.velocityTracker;
                if (velocityTracker3 != null) {
                    velocityTracker3.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 2:
                // Each move shifts the offset by the Y delta, e.g. last Y 200 and Y 170 give a
                // delta of 30, so the offset drops by 30, kept between minus the down nested
                // scroll range and 0.
                int findPointerIndex2 = motionEvent.findPointerIndex(this.activePointerId);
                if (findPointerIndex2 == -1) {
                    return false;
                }
                int y = (int) motionEvent.getY(findPointerIndex2);
                int i2 = this.lastMotionY - y;
                this.lastMotionY = y;
                setHeaderTopBottomOffset(coordinatorLayout, view, getTopBottomOffset() - i2, -((AppBarLayout) view).getDownNestedScrollRange(), 0);
                break;
            // Action 3 is a cancel: drag state and the tracker are cleared without a fling.
            case 3:
                this.isBeingDragged = false;
                this.activePointerId = -1;
                VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    velocityTracker4.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            // Action 6 is a secondary pointer going up: if pointer index 0 lifted, tracking moves
            // to index 1, otherwise to index 0, and the last Y is rounded to the nearest pixel.
            case 6:
                int actionIndex = motionEvent.getActionIndex();
                if (actionIndex == 0) {
                    actionMasked = 1;
                } else {
                    actionMasked = 0;
                }
                this.activePointerId = motionEvent.getPointerId(actionMasked);
                this.lastMotionY = (int) (motionEvent.getY(actionMasked) + 0.5f);
                break;
        }
        VelocityTracker velocityTracker5 = this.velocityTracker;
        if (velocityTracker5 != null) {
            velocityTracker5.addMovement(motionEvent);
        }
        // The event counts as handled while dragging, or after an up that started a fling.
        if (this.isBeingDragged || z2) {
            z = true;
        }
        return z;
    }
}
