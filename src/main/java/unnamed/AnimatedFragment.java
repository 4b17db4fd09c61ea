/*
 * Base for fragments whose content view slides vertically and whose overlay view fades, both over
 * 400 ms on a decelerating curve. Subclasses supply the two views through the find methods, which
 * onViewCreated calls once the view hierarchy exists. Every animation method reads those fields,
 * so they must be set first. Showing slides the content up from one own-height below while the
 * overlay fades in, hiding runs the reverse, and the back key always starts hiding. A listener is
 * attached only to the overlay fade, never to the slide.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedFragment<T extends HasRootView> extends BaseFragment<T> {

    public View contentView;
    public View overlayView;

    public boolean animationRunning;

    public abstract View findContentView(View parentView);

    public abstract View findOverlayView(View parentView);

    /**
     * Offsets are relative to the content view's own height, so a toY of 1.0 ends exactly one
     * view-height below its laid-out position.
     */
    public final void hideWithAnimation() {
        TranslateAnimation translateDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        translateDown.setDuration(400);
        translateDown.setInterpolator(new DecelerateInterpolator());
        // clearAnimation drops any slide still running, so a hide issued in the middle of a show
        // replaces it rather than stacking on it.
        contentView.clearAnimation();
        contentView.setAnimation(translateDown);
        translateDown.start();

        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);

        fadeOut.setDuration(400);
        fadeOut.setInterpolator(new DecelerateInterpolator());
        overlayView.clearAnimation();
        overlayView.setAnimation(fadeOut);

        // Slide and fade share one duration and start together, so this listener's callbacks also
        // mark the end of the slide. Its 1 is the only difference from the 0 that
        // showWithAnimation passes.
        fadeOut.setAnimationListener(new SlideAnimationListener(this, 1));

        fadeOut.start();
    }

    public void showWithAnimation() {
        TranslateAnimation translateUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        translateUp.setDuration(400);
        translateUp.setInterpolator(new DecelerateInterpolator());
        contentView.clearAnimation();
        contentView.setAnimation(translateUp);
        translateUp.start();

        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);

        fadeIn.setDuration(400);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        overlayView.clearAnimation();
        overlayView.setAnimation(fadeIn);

        fadeIn.setAnimationListener(new SlideAnimationListener(this, 0));

        fadeIn.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lookups run before either branch below, because the show path dereferences
        // contentView and overlayView.
        contentView = findContentView(view);
        overlayView = findOverlayView(view);
        // On first creation a task is posted to the view's queue. A restored fragment takes the
        // restore path instead: it is shown again at once.
        if (savedInstanceState == null) {
            view.post(new TaskDispatchRunnable(18, this));
            return;
        }
        showWithAnimation();
    }

    @Override
    public final boolean onBackPressed() {
        // Any exception from hideWithAnimation is swallowed and true is still returned, so the
        // back press is reported as handled even if the views were never found.
        try {
            hideWithAnimation();
        } catch (Exception e) {
        }
        return true;
    }
}
