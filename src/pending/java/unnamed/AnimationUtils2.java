/*
 * Shared interpolator instances and small interpolation helpers: lerp, a clamped range mapping
 * built on lerp, and an integer lerp.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimationUtils2 {
    public static final DecelerateInterpolator decelerateInterpolator;
    public static final Interpolator2 defaultInterpolator;
    public static final Interpolator2 easeInInterpolator;
    public static final Interpolator2 easeOutInterpolator;
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    static {
        easeInInterpolator = new Interpolator2(Interpolator2.EASE_IN_VALUES);
        defaultInterpolator = new Interpolator2();
        easeOutInterpolator = new Interpolator2(Interpolator2.EASE_OUT_VALUES);
        decelerateInterpolator = new DecelerateInterpolator();
    }

    public static float lerp(float start, float end, float fraction) {
        // HashUtils.blend takes end, start, fraction and start in that order; keep that order if
        // either side changes.
        return HashUtils.blend(end, start, fraction, start);
    }

    /**
     * Below fromMin returns start and above fromMax returns end; otherwise it maps proportionally,
     * so range 10..20 with value 15 gives fraction 0.5. If fromMin equals fromMax and value equals
     * both, the fraction is 0/0, which is NaN.
     */
    public static float mapRange(float start, float end, float fromMin, float fromMax, float value) {
        if (value < fromMin) {
            return start;
        }
        if (value > fromMax) {
            return end;
        }
        return lerp(start, end, (value - fromMin) / (fromMax - fromMin));
    }

    public static int lerpInt(float fraction, int start, int end) {
        // Rounds the scaled span before adding start: fraction 0.5, start 10 and end 15 give
        // round(2.5)=3, so 13. Fractions outside 0..1 are not clamped.
        return Math.round(fraction * (end - start)) + start;
    }
}
