package unnamed;

import android.view.animation.Animation;

/**
 * The overlay fade of an AnimatedFragment: mode 0 when the fragment slides in, mode 1 when it
 * slides out. Clicks are ignored while either runs (animationRunning); after sliding out the
 * fragment's back-stack entry is popped (each sheet is added to the back stack under its class
 * name), so that the sheet can be shown again.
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
            AppUtils3.popBackStackToFragment(fragment.host, fragment.getClass());
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
