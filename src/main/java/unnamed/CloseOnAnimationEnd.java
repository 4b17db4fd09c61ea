package unnamed;

import android.view.animation.Animation;

/**
 * Closes a page when its closing animation ends (the help pages shrink and fade out, then leave
 * the back stack through BaseFragment.removeSelf).
 */
public final class CloseOnAnimationEnd implements Animation.AnimationListener {
    public final BaseFragment<?> fragment;

    public CloseOnAnimationEnd(BaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fragment.host != null) {
            fragment.removeSelf();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
