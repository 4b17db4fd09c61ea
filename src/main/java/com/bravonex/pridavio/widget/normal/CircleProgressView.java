/*
 * Draws a circular progress ring: a full gray track circle, with an accent-colored arc on top
 * whose sweep follows a percentage. The center is cached in onSizeChanged and the radius is
 * recomputed on every draw, so setProgress and setStokeWidth only update state and invalidate.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.DensityUtils;

public class CircleProgressView extends View {

    public final Paint trackPaint;
    public final Paint progressPaint;
    public final int grayColor;
    public final int accentColor;
    public float strokeWidth;
    public float progress;
    public int centerX;
    public int centerY;
    public final Context context;

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
        accentColor = context.getResources().getColor(R.color.colorAccent, null);
        grayColor = context.getResources().getColor(R.color.normal_gray_e7, null);
        strokeWidth = DensityUtils.dpToPx(context, 6f);
        trackPaint = new Paint();
        trackPaint.setColor(grayColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint = new Paint();
        progressPaint.setColor(accentColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius leaves one stroke width of room inside the shorter half-side. For example, a
        // 100x80 view with an 18px stroke gives center 50,40 and radius 22.
        final float radius = Math.min(centerX, centerY) - strokeWidth;
        canvas.drawCircle(centerX, centerY, radius, trackPaint);
        // Progress is not clamped anywhere in this view. A value of 25 sweeps 90 degrees clockwise
        // from twelve o'clock, and the arc ends have round caps.
        RectF rect = new RectF(centerX - radius, centerY - radius, centerX + radius,
                centerY + radius);
        // progress is a percentage, 3.6 degrees per unit, starting at the top
        canvas.drawArc(rect, -90, 3.6f * progress, false, progressPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // Zero sizes are ignored, so the last valid center is kept.
        if (w > 0 && h > 0) {
            centerX = w / 2;
            centerY = h / 2;
        }
    }

    public void setProgress(float f) {
        // Skips the invalidate when the value is unchanged, avoiding a redundant redraw.
        if (this.progress != f) {
            this.progress = f;
            invalidate();
        }
    }

    /**
     * Sets the width on both paints so the track and arc stay equally thick; a wider stroke also
     * shrinks the radius on the next draw.
     */
    public void setStokeWidth(float f) {
        this.strokeWidth = f;
        trackPaint.setStrokeWidth(f);
        progressPaint.setStrokeWidth(f);
        invalidate();
    }
}
