/*
 * Routes Animator lifecycle events to a target chosen by kind, casting target on each event that
 * kind handles. For kind 0 it locks touches on a ScrollConstraintLayout while an animation runs.
 * It unlocks them on end or cancel, and clears the pressed state at the end. For SplashFragment
 * targets, an end or repeat marks the logo as finished and detaches this listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.bravonex.pridavio.databinding.ActivitySplashBinding;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

/**
 * Kind 0 targets a ScrollConstraintLayout, kind 5 a StorageConfigManager (the brush ring). Any other kind targets a SplashFragment.
 */
public final class AnimatorCallback implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;

    /**
     * kind must match the runtime type of obj, because each callback casts target according to
     * kind.
     */
    public AnimatorCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreAnimation(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only kind 0 reacts to cancel; unlocking here keeps the layout from staying locked when
        // the animation stops before reaching its end.
        switch (this.kind) {
            case 0:
                ((ScrollConstraintLayout) this.target).touchLocked = false;
                break;
            default:
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ScrollConstraintLayout scrollConstraintLayout = (ScrollConstraintLayout) this.target;
                scrollConstraintLayout.touchLocked = false;
                scrollConstraintLayout.setPressed(false);
                return;
            case 5:
                // The brush ring's fade (StorageConfigManager.fadeOut) ends hidden, as the ring starts.
                ((android.view.View) ((StorageConfigManager) this.target).source).setVisibility(View.GONE);
                return;
            default:
                // Removing this listener right after setting the finished flag keeps a repeating
                // animation from setting it again on later cycles.
                SplashFragment splashFragment = (SplashFragment) this.target;
                splashFragment.getLogoFinishedState().setValue(Boolean.TRUE);
                ActivitySplashBinding vb = splashFragment.vb;
                vb.animationView.removeAnimatorListener(this);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // A repeat counts as finishing the logo too, so a looping animation reports
                // completion after its first cycle without waiting for an end that may never come.
                SplashFragment splashFragment = (SplashFragment) this.target;
                splashFragment.getLogoFinishedState().setValue(Boolean.TRUE);
                ActivitySplashBinding vb = splashFragment.vb;
                vb.animationView.removeAnimatorListener(this);
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            // Touches stay locked from the start of the animation until onAnimationEnd or
            // onAnimationCancel clears the flag.
            case 0:
                ((ScrollConstraintLayout) this.target).touchLocked = true;
                break;
            default:
                break;
        }
    }
}
