package unnamed;

import android.graphics.PointF;

/**
 * The part of the body-adjust model (CropParams) that the handle tools and the edge filter edit:
 * centres and sizes as fractions of the image, the band's start and end, rotation in degrees.
 */
public class FilterPoint {
    public String itemId;
    public int imageWidth;
    public int imageHeight;
    /** The band (fractions of the image side). */
    public float start;
    public float end;
    /** The pending change of the current adjustment (the slider's value; the height band's strength). */
    public float offset;
    public PointF center = new PointF(0.5f, 0.5f);
    public float scale;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public PointF leftCenter = new PointF();
    public PointF rightCenter = new PointF();
    public float leftRadius;
    public float rightRadius;

    /**
     * The radius, as a fraction of the image width, of a circle whose radius is the given fraction
     * of the image's longer side, capped at half the shorter side.
     */
    /** Gives a field-by-field copy its own points. */
    protected void copyPoints() {
        center = new PointF(center.x, center.y);
        leftCenter = new PointF(leftCenter.x, leftCenter.y);
        rightCenter = new PointF(rightCenter.x, rightCenter.y);
    }

    public float scaleFor(float fraction) {
        if (imageWidth <= 0 || imageHeight <= 0) {
            return fraction;
        }
        float radius = fraction * Math.max(imageWidth, imageHeight);
        radius = Math.min(radius, 0.5f * Math.min(imageWidth, imageHeight));
        return radius / imageWidth;
    }

    public float scaledRadius(float fraction) {
        return scaleFor(fraction);
    }
}
