/*
 * Routes ValueAnimator frame updates by kind: kind 1 fades the bottom layout of a DoodleFragment,
 * kind 2 passes the animated value to a LoadingFragment as progress, and any other kind does
 * nothing.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.bravonex.pridavio.databinding.FragmentDoodleBinding;
import com.bravonex.pridavio.widget.tools.expand.FreeRadioCropView;

public final class AnimatorDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 1: {
                DoodleFragment fragment = (DoodleFragment) target;
                // Alpha runs opposite to the fraction, so fraction 0.25 gives alpha 0.75 and the
                // end of the animation leaves the layout fully transparent.
                fragment.binding.layoutBottom.setAlpha(1.0f - animator.getAnimatedFraction());
                break;
            }
            case 2: {
                LoadingFragment fragment = (LoadingFragment) target;
                // Kind 2 needs an animator that produces Float values, or this cast throws.
                Float value = (Float) animator.getAnimatedValue();
                fragment.updateProgress(value);
                break;
            }
        }
    }
}
