/*
 * One frame of an animated zoom. It eases from startScale to endScale over the owner's
 * animationDuration, timed from construction, and posts itself again for the next frame until the
 * interpolated value reaches 1.
 */
package unnamed;

public final class ScaleAnimationTask implements Runnable {
    public final ScaleGestureHelper owner;
    public final float pivotX;
    public final float pivotY;
    public final long startTimeMillis;
    public final float startScale;
    public final float endScale;

    public ScaleAnimationTask(ScaleGestureHelper owner, float startScale, float endScale, float pivotX, float pivotY) {
        this.owner = owner;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.startTimeMillis = System.currentTimeMillis();
        this.startScale = startScale;
        this.endScale = endScale;
    }

    @Override
    public final void run() {
        float diff = (float) (System.currentTimeMillis() - this.startTimeMillis);
        float progress = Math.min(1.0f, diff / owner.animationDuration);
        float interpolation = owner.interpolator.getInterpolation(progress);
        float f = this.startScale;
        // The absolute target is divided by the current scale to get the relative factor that
        // postScale needs: at scale 2 with a target of 3, it posts 1.5.
        float scale = MathHelper.interpolate(this.endScale, f, interpolation, f) / this.owner.getScale();
        this.owner.transformer.postScale(scale, this.pivotX, this.pivotY, 0.0F, 0.0F);

        if (interpolation < 1.0f) {
            this.owner.targetView.postOnAnimation(this);
        }
    }
}
