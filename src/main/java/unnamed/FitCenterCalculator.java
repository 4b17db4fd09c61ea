package unnamed;

import android.graphics.RectF;

/**
 * Where a bitmap shows when fitted, centred, into a view (SuspendTaskRunner case 21 places the
 * watermark with it). displayRect is in view units; displaySize is the shown size as a share of
 * the view (1 on the side that fills it).
 */
public final class FitCenterCalculator {
    public final float viewWidth;
    public final float viewHeight;
    public final float bitmapWidth;
    public final float bitmapHeight;

    public FitCenterCalculator(float viewWidth, float viewHeight, float bitmapWidth, float bitmapHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
    }

    private float scale() {
        return Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
    }

    public RectF displayRect() {
        float shownWidth = bitmapWidth * scale();
        float shownHeight = bitmapHeight * scale();
        float left = (viewWidth - shownWidth) / 2.0F;
        float top = (viewHeight - shownHeight) / 2.0F;
        return new RectF(left, top, left + shownWidth, top + shownHeight);
    }

    public ViewSize displaySize() {
        return new ViewSize(bitmapWidth * scale() / viewWidth, bitmapHeight * scale() / viewHeight);
    }
}
