/*
 * Animator listener that keeps a HorizontalExpandableLayout's animating flag and a shared
 * ExpandState in step with an animation. Start sets animating; cancel clears animating and
 * expanded; end first calls finishAnimation for the stored view and then clears both. Both kind
 * values take identical paths in every callback.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.bravonex.pridavio.widget.expand.HorizontalExpandableLayout;

public final class ExpandAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final HorizontalExpandableLayout layout;
    public final View view;
    /**
     * Shared with the caller; every cancel or end sets its expanded to false.
     */
    public final ExpandState expandState;

    public ExpandAnimatorListener(int kind, ExpandState expandState, View view, HorizontalExpandableLayout horizontalExpandableLayout) {
        this.kind = kind;
        this.layout = horizontalExpandableLayout;
        this.view = view;
        this.expandState = expandState;
    }

    private final void prepareCollapse(Animator animator) {
    }

    private final void prepareExpand(Animator animator) {
    }

    /**
     * Does not call finishAnimation itself; a cancelled Android animator still reports
     * onAnimationEnd afterwards, and that callback does.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        ExpandState expandState = this.expandState;
        HorizontalExpandableLayout horizontalExpandableLayout = this.layout;
        switch (this.kind) {
            case 0:
                horizontalExpandableLayout.animating = false;
                expandState.expanded = false;
                break;
            default:
                horizontalExpandableLayout.animating = false;
                expandState.expanded = false;
                break;
        }
    }

    /**
     * finishAnimation runs before the flags are cleared, so animating is still true while it
     * executes.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ExpandState expandState = this.expandState;
        View view = this.view;
        HorizontalExpandableLayout horizontalExpandableLayout2 = this.layout;
        switch (this.kind) {
            case 0:
                HorizontalExpandableLayout.finishAnimation(horizontalExpandableLayout2, view);
                horizontalExpandableLayout2.animating = false;
                expandState.expanded = false;
                break;
            default:
                HorizontalExpandableLayout.finishAnimation(horizontalExpandableLayout2, view);
                horizontalExpandableLayout2.animating = false;
                expandState.expanded = false;
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    /**
     * Set only here, and cleared only by onAnimationCancel and onAnimationEnd.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.layout.animating = true;
                break;
            default:
                this.layout.animating = true;
                break;
        }
    }
}
