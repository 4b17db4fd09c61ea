/*
 * Drag callback for a BottomSheetBehavior. It fixes the sheet horizontally, clamps its top between
 * y() and either Q (when G is set) or E, forwards each new top to v, and on release picks a target
 * state number for E. Capture is refused while J is 1 or X is set.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends ViewDragCallback {
    public final BottomSheetBehavior sheet;

    public BottomSheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View view) {
        // Returns the current left, so horizontal drags never move the view.
        return view.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(int top, View view) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        return CommonUtils.clampInt(top, bottomSheetBehavior.y(), bottomSheetBehavior.G ? bottomSheetBehavior.Q : bottomSheetBehavior.E);
    }

    @Override
    public final int getOrderedChildCount() {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        // Returns the same value as the vertical clamp's upper bound.
        return bottomSheetBehavior.G ? bottomSheetBehavior.Q : bottomSheetBehavior.E;
    }

    @Override
    public final void onViewDragStateChanged(int dragState) {
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        if (dragState == 1 && bottomSheetBehavior.I) {
            bottomSheetBehavior.C(1);
        }
    }

    @Override
    public final void onViewPositionChanged(int left, View view, int top) {
        this.sheet.v(top);
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        // Stays 6 unless a branch below picks another state.
        int targetState = 6;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        // Upward release: gives 3 if b is set or the top is at or above C, otherwise 6.
        if (yVelocity < 0.0f) {
            if (bottomSheetBehavior.b) {
                targetState = 3;
            } else {
                int top = view.getTop();
                System.currentTimeMillis();
                if (top <= bottomSheetBehavior.C) {
                    targetState = 3;
                }
            }
        } else if (bottomSheetBehavior.G && bottomSheetBehavior.D(view, yVelocity)) {
            if ((Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > 500.0f) || (view.getTop() > (bottomSheetBehavior.y() + bottomSheetBehavior.Q) / 2)) {
                targetState = 5;
            } else if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.y()) < Math.abs(view.getTop() - bottomSheetBehavior.C)) {
                targetState = 3;
            }
        } else if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            int top3 = view.getTop();
            if (bottomSheetBehavior.b) {
                if (Math.abs(top3 - bottomSheetBehavior.B) < Math.abs(top3 - bottomSheetBehavior.E)) {
                    targetState = 3;
                } else {
                    targetState = 4;
                }
            } else {
                int halfExpandedOffset = bottomSheetBehavior.C;
                if (top3 < halfExpandedOffset) {
                    if (top3 < Math.abs(top3 - bottomSheetBehavior.E)) {
                        targetState = 3;
                    }
                } else if (Math.abs(top3 - halfExpandedOffset) >= Math.abs(top3 - bottomSheetBehavior.E)) {
                    targetState = 4;
                }
            }
        } else if (bottomSheetBehavior.b) {
            targetState = 4;
        } else {
            int top4 = view.getTop();
            if (Math.abs(top4 - bottomSheetBehavior.C) >= Math.abs(top4 - bottomSheetBehavior.E)) {
                targetState = 4;
            }
        }
        bottomSheetBehavior.E(view, targetState, true);
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View view) {
        Reference scrollingChildReference;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int state = bottomSheetBehavior.J;
        if (state != 1 && !bottomSheetBehavior.X) {
            // While J is 3, if the child in S can still scroll up for pointer V, the sheet is not
            // captured.
            if (state == 3 && bottomSheetBehavior.V == pointerId && (scrollingChildReference = bottomSheetBehavior.S) != null) {
                View scrollingChild = (View) scrollingChildReference.get();
                if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                    return false;
                }
            }
            System.currentTimeMillis();
            Reference viewReference = bottomSheetBehavior.R;
            // Otherwise only the view that R refers to is captured.
            return viewReference != null && viewReference.get() == view;
        }
        return false;
    }
}
