/*
 * Animator update listener whose callback only reads a static field of LottieView on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.LottieView;

public final class LottieUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = LottieView.b;
    }
}
