package unnamed;

import android.view.animation.Animation;

/**
 * The overlay fade of an AnimatedFragment: mode 0 when the fragment slides in, mode 1 when it
 * slides out. Clicks are ignored while either runs (animationRunning); after sliding out the
 * fragment is removed from its activity.
 */
public final class SlideAnimationListener implements Animation.AnimationListener {
    public final AnimatedFragment fragment;
    public final int mode;

    public SlideAnimationListener(AnimatedFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.animationRunning = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.animationRunning = false;
        if (mode == 1 && fragment.host != null) {
            AppUtils3.removeFragmentIfAdded(fragment.host, fragment.getClass());
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
