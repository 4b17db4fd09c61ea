/*
 * Animator listener that runs one of two clean-up steps on the RemoveFragment when an animation
 * ends, chosen by the mode given at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final RemoveFragment target;

    public AnimationEndListener(RemoveFragment removeFragment, int mode) {
        this.mode = mode;
        this.target = removeFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 takes lottieView out of its container; every other mode keeps the brush view
        // attached but sets it to GONE.
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animator);
                this.target.container.removeView(this.target.lottieView);
                return;
            default:
                super.onAnimationEnd(animator);
                this.target.brushView.setVisibility(View.GONE);
                return;
        }
    }
}
