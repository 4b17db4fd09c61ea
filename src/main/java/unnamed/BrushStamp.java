package unnamed;

import android.graphics.PointF;

/**
 * One dab of the mask brush (BrushTouchHandler): its centre in mask-bitmap pixels, its radius, its
 * opacity and its style (1 erases the mask, 2 paints it back).
 */
public final class BrushStamp {
    public final PointF center;
    public final float radius;
    public final float opacity;
    public final int style;

    public BrushStamp(PointF center, float radius, float opacity, int style) {
        this.center = center;
        this.radius = radius;
        this.opacity = opacity;
        this.style = style;
    }
}
