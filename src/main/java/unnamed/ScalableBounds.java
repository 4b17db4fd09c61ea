/*
 * Holds a frame, an anchor, an offset and a per-axis scale, and derives a point as the offset plus
 * the scale times the frame's rect size. Rects of any size can then be centred on that point. The
 * constructor never sets the scales, so they start at 0 and getX and getY equal the offsets until
 * updateScale is called.
 */
package unnamed;

import android.graphics.RectF;

import java.io.Serializable;

public final class ScalableBounds implements Serializable {

    public final Quadrilateral frame;
    public final Alignment anchor;
    public float offsetX;
    public float offsetY;

    public float scaleX;
    public float scaleY;

    public ScalableBounds(Quadrilateral bounds, Alignment anchor, float centerX, float centerY) {
        this.frame = bounds;
        this.anchor = anchor;
        this.offsetX = centerX;
        this.offsetY = centerY;
    }

    public static RectF rectOf(ScalableBounds sticker, float width, float height) {
        RectF dst = new RectF();
        sticker.fillCenteredRect(dst, width, height);
        return dst;
    }

    public boolean sameAs(Object other) {
        // A null argument yields a null class, so the check below fails; only an exact
        // ScalableBounds matches.
        Class c = other != null ? other.getClass() : null;
        if (!ScalableBounds.class.equals(c)) return false;

        ScalableBounds that = (ScalableBounds) other;
        // Offsets must match exactly while scales may differ by less than 0.0008; frame and anchor
        // are not compared.
        return this.offsetX == that.offsetX &&
                this.offsetY == that.offsetY &&
                !(Math.abs(this.scaleX - that.scaleX) >= 0.0008) &&
                !(Math.abs(this.scaleY - that.scaleY) >= 0.0008);
    }

    public void fillCenteredRect(RectF dst, float width, float height) {
        dst.setEmpty();
        // E.g. offsetX 10, scaleX 0.5 and frame width 100 give cx 60.
        float cx = getX() + 0.0f;
        float cy = getY() + 0.0f;
        // With cx 60 and width 40 the rect runs from left 40 to right 80.
        float halfWidth = width / 2.0f;
        float halfHeight = height / 2.0f;
        dst.set(
                cx - halfWidth,
                cy - halfHeight,
                cx + halfWidth,
                cy + halfHeight);
    }

    public float getX() {
        float ofsX = this.offsetX;
        float sx = this.scaleX;
        return ofsX + sx * this.frame.transform.rect.width();
    }

    public float getY() {
        float ofsY = this.offsetY;
        float sy = this.scaleY;
        return ofsY + sy * this.frame.transform.rect.height();
    }

    public float getScaledWidth() {
        float sx = this.scaleX;
        return sx * this.frame.transform.rect.width();
    }

    public float getScaledHeight() {
        float sy = this.scaleY;
        return sy * this.frame.transform.rect.height();
    }

    public boolean updateScale(float sx, float sy) {
        float psx = this.scaleX;
        float psy = this.scaleY;
        this.scaleX = sx;
        this.scaleY = sy;
        // True when either scale changed, by exact float comparison.
        return psx != sx || psy != sy;
    }
}
