/*
 * A Runnable that slides the action bar of an ActionBarOverlayLayout. It first halts any
 * hide-offset animation and then stores the new animator, with the layout's top listener, in
 * mCurrentActionBarTopAnimator.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimator implements Runnable {
    public final ActionBarOverlayLayout layout;
    public final int mode;

    public OverlayAnimator(ActionBarOverlayLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    // Mode 0 slides the action bar back in, any other mode slides it out.
    @Override
    public final void run() {
        int mode = this.mode;
        ActionBarOverlayLayout layout = this.layout;
        switch (mode) {
            case 0:
                layout.haltActionBarHideOffsetAnimations();
                layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(0.0F).setListener(layout.mTopAnimatorListener);
                return;
            default:
                layout.haltActionBarHideOffsetAnimations();
                // Moving up by the bar's own height, read when run executes, puts it just out of
                // its laid-out place.
                layout.mCurrentActionBarTopAnimator = layout.mActionBarTop.animate().translationY(-layout.mActionBarTop.getHeight()).setListener(layout.mTopAnimatorListener);
                return;
        }
    }
}
