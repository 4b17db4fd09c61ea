/*
 * Fills its bounds with a solid color in a rectangle whose corners may each be rounded or square.
 * setCornerRadii reduces the four corner radii to one shared radius plus a per-corner flag. draw
 * paints a rounded rectangle with that radius, and drawSquareCorners then covers each unflagged
 * corner with a radius-sized square of the same paint, so only the flagged corners stay rounded.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.HashSet;

public final class RoundedCornerDrawable extends Drawable {
    public final RectF bounds = new RectF();
    public final RectF tempRect = new RectF();
    /**
     * Rounded flags are indexed top-left, top-right, bottom-right, bottom-left, clockwise.
     * setCornerRadii takes its two bottom corners in the opposite order.
     */
    public final boolean[] cornerFlags = {true, true, true, true};
    public float radius;
    public final Paint paint;

    public RoundedCornerDrawable(int color) {
        this.radius = 0.0f;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    // Only a single distinct nonzero radius is supported; corners with radius 0 are drawn square.
    public final void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // The set keeps distinct values with zero removed. For example, (8, 8, 0, 0) leaves {8},
        // giving radius 8 and flags [true, true, false, false], which is a shape rounded on top
        // only.
        HashSet hashSet = new HashSet(4);
        hashSet.add(Float.valueOf(topLeft));
        hashSet.add(Float.valueOf(topRight));
        hashSet.add(Float.valueOf(bottomRight));
        hashSet.add(Float.valueOf(bottomLeft));
        hashSet.remove(Float.valueOf(0.0f));
        // Two different nonzero values, such as 4 and 8, are handed to
        // throwIllegalArgumentMessage. The method then returns without touching the radius or the
        // flags.
        if (hashSet.size() > 1) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("Multiple nonzero corner radii not yet supported.");
            return;
        }
        if (hashSet.isEmpty()) {
            this.radius = 0.0f;
        } else {
            float floatValue = ((Float) hashSet.iterator().next()).floatValue();
            // A negative corner is nonzero, so it survives the set and is rejected here, along
            // with infinity and NaN.
            if (Float.isInfinite(floatValue) || Float.isNaN(floatValue) || floatValue < 0.0f) {
                throw new IllegalArgumentException("Invalid radius value: " + floatValue);
            }
            this.radius = floatValue;
        }
        boolean[] zArr = this.cornerFlags;
        // A corner counts as rounded only when its own value is positive.
        zArr[0] = topLeft > 0.0f;
        zArr[1] = topRight > 0.0f;
        zArr[2] = bottomRight > 0.0f;
        zArr[3] = bottomLeft > 0.0f;
    }

    @Override
    public final void draw(Canvas canvas) {
        try {
            float f = this.radius;
            canvas.drawRoundRect(this.bounds, f, f, this.paint);
            drawSquareCorners(canvas);
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final int getAlpha() {
        return this.paint.getAlpha();
    }

    @Override
    public final ColorFilter getColorFilter() {
        return this.paint.getColorFilter();
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT, since rounded anti-aliased edges leave some pixels partly
     * covered.
     */
    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        Paint paint = this.paint;
        paint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public final void setBounds(int i, int i2, int i3, int i4) {
        Rect rect = new Rect(i, i2, i3, i4);
        this.bounds.set(rect);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        Paint paint = this.paint;
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void setDither(boolean z) {
        Paint paint = this.paint;
        paint.setDither(z);
        invalidateSelf();
    }

    @Override
    public final void setFilterBitmap(boolean z) {
        Paint paint = this.paint;
        paint.setFilterBitmap(z);
        invalidateSelf();
    }

    // When at least one corner is rounded, covers the unrounded corners with square patches.
    public final void drawSquareCorners(Canvas canvas) {
        // Patches are drawn once, on reaching the first rounded corner. With no rounded corner, or
        // with a zero radius, nothing is added and the plain rectangle drawn by draw stands.
        for (boolean z : this.cornerFlags) {
            if (z) {
                if (this.radius != 0.0f) {
                    RectF rectF = this.bounds;
                    float f = rectF.left;
                    float f2 = rectF.top;
                    float width = rectF.width() + f;
                    float height = rectF.height() + f2;
                    float f3 = this.radius;
                    boolean[] zArr = this.cornerFlags;
                    Paint paint = this.paint;
                    RectF rectF2 = this.tempRect;
                    if (!zArr[0]) {
                        // Each patch is a radius-by-radius square anchored at its corner, which
                        // hides the curve drawRoundRect made there.
                        rectF2.set(f, f2, f + f3, f2 + f3);
                        canvas.drawRect(rectF2, paint);
                    }
                    if (!zArr[1]) {
                        rectF2.set(width - f3, f2, width, f2 + f3);
                        canvas.drawRect(rectF2, paint);
                    }
                    if (!zArr[2]) {
                        rectF2.set(width - f3, height - f3, width, height);
                        canvas.drawRect(rectF2, paint);
                    }
                    if (!zArr[3]) {
                        rectF2.set(f, height - f3, f + f3, height);
                        canvas.drawRect(rectF2, paint);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
