/*
 * Callbacks for dragging a child view: subclasses must decide capture, clamp horizontal and
 * vertical positions, and react to state, position and release events. Drag range and ordered
 * child count default to 0, and capture notification does nothing.
 */
package unnamed;

import android.view.View;

public abstract class ViewDragCallback {
    public int getViewDragRange(View child) {
        return 0;
    }

    public int getOrderedChildCount() {
        return 0;
    }

    public void onViewCaptured(int activePointerId, View capturedChild) {
    }

    public abstract int clampViewPositionHorizontal(int left, View child);

    public abstract int clampViewPositionVertical(int top, View child);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(int position, View changedView, int offset);

    public abstract void onViewReleased(View releasedChild, float xVelocity, float yVelocity);

    public abstract boolean tryCaptureView(int pointerId, View child);
}
