/*
 * Drives one animated item per frame: each update reads the animator's current float, has
 * MediaMetadataUtils.interpolateTransform place the item's transform between the start and end
 * Transform2D, then calls the renderer with false and the landmarks target. All five references
 * are fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final BaseItem view;
    public final Transform2D startColor;
    public final Transform2D endColor;
    public final Callback3 renderer;
    public final FaceLandmarks animationTarget;
    
    public AnimationUpdateListener(final BaseItem baseItem, final Transform2D qc, final Transform2D qd, final Callback3 callback3, final FaceLandmarks faceLandmarks) {
        this.view = baseItem;
        this.startColor = qc;
        this.endColor = qd;
        this.renderer = callback3;
        this.animationTarget = faceLandmarks;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The cast needs a Float value, such as one from ValueAnimator.ofFloat.
        final float floatValue = (float)valueAnimator.getAnimatedValue();
        final BaseItem obj = this.view;
        MediaMetadataUtils.interpolateTransform(obj, floatValue, this.startColor, this.endColor);
        this.renderer.onResult(false, this.animationTarget);
    }
}
