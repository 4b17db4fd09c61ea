package unnamed;

import android.animation.ValueAnimator;

import com.bravonex.pridavio.databinding.FragmentDoodleBinding;
import com.bravonex.pridavio.widget.tools.expand.FreeRadioCropView;

/**
 * One listener for several animations. kind picks the target type, and a target of another type
 * throws ClassCastException.
 */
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
            case 0: {
                OverlayView overlayView = (OverlayView) target;
                overlayView.animatedValue = (Float) animator.getAnimatedValue();
                // Redraws only dirtyBounds.
                overlayView.invalidate(overlayView.dirtyBounds);
                break;
            }
            case 1: {
                // Fades the bottom layout out as the fraction runs from 0 to 1.
                DoodleFragment fragment = (DoodleFragment) target;
                ((FragmentDoodleBinding) fragment.binding).layoutBottom.setAlpha(1.0f - animator.getAnimatedFraction());
                break;
            }
            case 2: {
                LoadingFragment fragment = (LoadingFragment) target;
                Float value = (Float) animator.getAnimatedValue();
                fragment.updateProgress(value);
                break;
            }
            case 3: {
                FreeRadioCropView view = (FreeRadioCropView) target;
                FreeRadioCropView.updateGuideAlpha(view, animator);
                break;
            }
            default: {
                PlayerController controller = (PlayerController) target;
                UpdateMode mode = controller.updateMode;
                // A null update mode counts as AUTOMATIC. Only ENABLED redraws the whole drawable,
                // and other modes push the progress to the root layer when there is one.
                if (mode == null) mode = UpdateMode.AUTOMATIC;
                if (mode == UpdateMode.ENABLED) {
                    controller.invalidateSelf();
                } else {
                    RootLayer layer = controller.rootLayer;
                    if (layer != null) {
                        layer.setProgress(controller.progressAnimator.getProgress());
                    }
                }
                break;
            }
        }
    }
}
