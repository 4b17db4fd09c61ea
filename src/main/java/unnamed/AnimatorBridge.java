/*
 * Forwards a platform animator's callbacks to a CropAnimationListener: start becomes onStart,
 * cancel and end both become onEnd, and each frame update passes the animator's animated fraction
 * to onProgress. Repeats are ignored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class AnimatorBridge implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public CropAnimationListener listener;
    public ValueAnimator animator;

    @Override
    public final void onAnimationCancel(Animator animator) {
        // The platform also calls onAnimationEnd after a cancel, so a cancelled animation reaches
        // onEnd twice.
        this.listener.onEnd();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.onEnd();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.onStart();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.listener.onProgress(animator.getAnimatedFraction());
    }
}
