/*
 * Animator callbacks for a doodle fragment, with behaviour chosen by mode. Mode 0 shows the bottom
 * layout when an animation starts, and on end keeps it visible only if its alpha reached 1. Any
 * other mode removes the fragment's reminder Lottie view from the control root when the animation
 * ends.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bravonex.pridavio.databinding.FragmentDoodleBinding;

public final class BottomBarAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final DoodleFragment fragment;

    public BottomBarAnimatorListener(DoodleFragment fragment, int i) {
        super();
        mode = i;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only mode 0 does extra work at start; every other mode just forwards to the adapter.
        switch (mode) {
            case 0:
                super.onAnimationStart(animator);
                // Showing the layout before the first frame makes a fade-in visible from its
                // start, and a fade-out is hidden by the end check.
                ViewUtils.setVisible(fragment.binding.layoutBottom, true);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                View layout = fragment.binding.layoutBottom;
                // Stays visible only when the fade ended fully opaque.
                ViewUtils.setVisible(layout, layout.getAlpha() >= 1.0f);
                break;
            default:
                // Android also calls onAnimationEnd after a cancel, so the view is removed then as
                // well; controlRootView must be a ConstraintLayout or the cast throws.
                super.onAnimationEnd(animator);
                ((ConstraintLayout) fragment.controlRootView).removeView(fragment.remindLottie);
                break;
        }
    }
}
