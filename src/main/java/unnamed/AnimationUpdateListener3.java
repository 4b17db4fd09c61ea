package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves the item from one transform to the other as the progress animator runs (0 to 100); the
 * listener hears that the item is still moving (false) until the end listener reports true.
 */
public final class AnimationUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {
    public final BaseItem container;
    public final Transform2D from;
    public final Transform2D to;
    public final BooleanListener listener;

    public AnimationUpdateListener3(BaseItem container, Transform2D from, Transform2D to, BooleanListener listener) {
        this.container = container;
        this.from = from;
        this.to = to;
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MediaMetadataUtils.interpolateTransform(container, (Float) animation.getAnimatedValue(), from, to);
        if (listener != null) {
            listener.onValueChanged(false);
        }
    }
}
