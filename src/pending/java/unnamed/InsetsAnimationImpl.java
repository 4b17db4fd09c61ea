/*
 * Adapts the platform WindowInsetsAnimation, available from API 30, to InsetsAnimationCompat by
 * forwarding duration, interpolated fraction, type mask and setFraction to the wrapped object.
 * Static helpers turn animation bounds into InsetsCompat values and attach an adapter callback to
 * a view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class InsetsAnimationImpl extends InsetsAnimationCompat
{
    public final WindowInsetsAnimation animation;
    
    public InsetsAnimationImpl(final WindowInsetsAnimation animation) {
        // The base class gets zero and null placeholders; every getter overridden here reads from
        // the wrapped platform animation.
        super(0, null, 0L);
        this.animation = animation;
    }
    
    public static InsetsCompat getLowerInsets(final WindowInsetsAnimation.Bounds bounds) {
        return InsetsCompat.of(bounds.getLowerBound());
    }
    
    public static InsetsCompat getUpperInsets(final WindowInsetsAnimation.Bounds bounds) {
        return InsetsCompat.of(bounds.getUpperBound());
    }
    
    /**
     * A view holds one insets-animation callback, so this replaces any callback set on it before.
     */
    public static void setInsetsCallback(final View view, final InsetsCallback insetsCallback) {
        view.setWindowInsetsAnimationCallback(new InsetsAnimationCallbackImpl(insetsCallback));
    }
    
    @Override
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }
    
    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }
    
    @Override
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }
    
    @Override
    public final void setFraction(final float n) {
        this.animation.setFraction(n);
    }
}
