/*
 * Quintic easing: mode 0 eases in as t⁵ (0.5 gives 0.03125), and any other mode eases out as
 * (t−1)⁵+1 (0.5 gives 0.96875).
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintInterpolator implements Interpolator {
    public final int mode;

    public QuintInterpolator(int i) {
        this.mode = i;
    }

    @Override
    public final float getInterpolation(float value) {
        switch (mode) {
            case 0:
                return value * value * value * value * value;
            default:
                float input = value - 1.0f;
                return (input * input * input * input * input) + 1.0f;
        }
    }
}
