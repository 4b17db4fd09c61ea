package unnamed;

import android.graphics.PointF;

/**
 * One brush dab of the remove mask, in picture pixels: mode 1 clears what was painted under it.
 */
public final class MaskCircle {
    public PointF center;
    public float radius;
    public int mode;

    public MaskCircle(PointF center, float radius, int mode) {
        this.center = center;
        this.radius = radius;
        this.mode = mode;
    }
}
