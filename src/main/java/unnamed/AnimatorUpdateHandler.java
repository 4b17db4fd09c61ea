/*
 * Feeds an integer ValueAnimator's value into a HairProgressDialog's shown percentage and never
 * lets it fall. An update whose value is larger than the dialog's progressPercent stores that
 * value and calls updateProgressText. Equal or smaller values are ignored.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final HairProgressDialog target;

    public AnimatorUpdateHandler(HairProgressDialog dialog, int mode) {
        this.mode = mode;
        this.target = dialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Both branches do the same thing, so every mode value behaves alike. The animated value
        // is cast to Integer, so the animator must produce ints.
        switch (this.mode) {
            case 0:
                animator.getClass();
                // This guard stops the percent from going back. If progressPercent is 40 and the
                // animator reports 35, nothing changes; if it reports 55, the percent becomes 55
                // and the text is refreshed.
                if (((HairProgressDialog) this.target).progressPercent < ((Integer) animator.getAnimatedValue()).intValue()) {
                    ((HairProgressDialog) this.target).progressPercent = (Integer) animator.getAnimatedValue();
                    ((HairProgressDialog) this.target).updateProgressText();
                    return;
                }
                return;
            default:
                animator.getClass();
                if (((HairProgressDialog) this.target).progressPercent < ((Integer) animator.getAnimatedValue()).intValue()) {
                    ((HairProgressDialog) this.target).progressPercent = (Integer) animator.getAnimatedValue();
                    ((HairProgressDialog) this.target).updateProgressText();
                    return;
                }
                return;
        }
    }
}
