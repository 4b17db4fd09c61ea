/*
 * Draws a small vertical indicator: a filled dot ringed by eight short radial ticks, moved up or
 * down by delta, with optional thin bars above and below it. updateLayout derives the geometry
 * from the measured size and delta and stores it in center, topRect and bottomRect, which onDraw
 * only reads. onMeasure and setDelta both refresh that geometry.
 */
package com.bravonex.pridavio.widget.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DensityUtils;

public final class CameraLightChangeBar extends View {
    public Context mContext;
    public boolean drawRect;

    public Paint linePaint;
    public Paint fillPaint;

    // Shared by the fill and the tick paints
    public int lineColor;

    public PointF center;

    public float delta;
    public float tickOffset;
    public float tickLength;
    public float dotRadius;
    public float rectWidth;
    public float rectGap;

    public RectF topRect;
    public RectF bottomRect;

    public CameraLightChangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.lineColor = Color.parseColor("#FFFFFF");

        this.tickOffset = 1.0f;
        this.dotRadius = 1.0f;
        this.rectWidth = 1.0f;
        this.tickLength = 1.0f;

        this.topRect = new RectF();
        this.bottomRect = new RectF();
        this.center = new PointF();
        this.rectGap = 1.0f;
        this.mContext = context;

        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setDither(true);
        this.fillPaint.setColor(lineColor);

        this.linePaint.setColor(lineColor);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);

        // Ticks are 1.5dp round-capped strokes, while the dot and the bars use fillPaint.
        linePaint.setStrokeWidth(DensityUtils.dpToPxFloat(mContext, 1.5f));
        tickOffset = DensityUtils.dpToPxFloat(mContext, 9.0f);
        dotRadius = DensityUtils.dpToPxFloat(mContext, 4.0f);
        tickLength = DensityUtils.dpToPxFloat(mContext, 1.5f);
        rectWidth = DensityUtils.dpToPxFloat(mContext, 1.5f);
        rectGap = DensityUtils.dpToPxFloat(mContext, 5.0f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.updateLayout();
    }

    public final void updateLayout() {
        // Measured size is zero before the first measure, so the result is only meaningful once
        // onMeasure has run and recomputed it.
        final float centerX = (getMeasuredWidth()) / 2f;
        final float centerY = (getMeasuredHeight()) / 2f;
        // Map delta onto the vertical travel, keeping the sun icon inside the view
        float y = (getMeasuredHeight() - tickOffset * 2) / 2 * delta + centerY;
        // Example with tickOffset 9, tickLength 1.5 and height 200, all in pixels: delta 0 gives y
        // 100, and delta 1 gives 191, which lies within 10.5 of the bottom and so is clamped to
        // 189.5.
        final float minY = tickLength + tickOffset;
        if (y < minY) {
            y = minY;
        } else {
            if (getMeasuredHeight() - y < minY) {
                y = getMeasuredHeight() - minY;
            }
        }

        center.set(centerX, y);
        // Bars above and below the icon, leaving a gap around it
        this.topRect.set((getMeasuredWidth() - rectWidth) / 2, 0,
                (getMeasuredWidth() - rectWidth) / 2 + rectWidth, center.y - tickOffset - rectGap);
        this.bottomRect.set((getMeasuredWidth() - rectWidth) / 2, center.y + tickOffset + rectGap,
                (getMeasuredWidth() - rectWidth) / 2 + rectWidth, getMeasuredHeight());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bars stay off unless setDrawRect(true) was called. setDrawRect does not invalidate,
        // so a change shows only on the next draw.
        if (drawRect) {
            canvas.drawRect(topRect, fillPaint);
            canvas.drawRect(bottomRect, fillPaint);
        }

        canvas.drawCircle(center.x, center.y, dotRadius, fillPaint);

        // Each tick is turned 360/8 = 45 degrees from the last. They are drawn in a frame moved to
        // the dot centre, and the canvas is restored afterwards.
        int lineCount = 8;

        canvas.save();
        canvas.translate(center.x, center.y);
        {
            for (int i = 0; i < lineCount; ++i) {
                // Each tick is drawn straight up from the centre and spans distances from
                // tickOffset down to tickOffset minus tickLength.
                canvas.drawLine(0, -tickOffset, 0, -tickOffset + tickLength, linePaint);
                canvas.rotate(360.0f / lineCount);
            }
        }
        canvas.restore();
    }

    public final void setDrawRect(boolean b) {
        this.drawRect = b;
    }

    public final void setDelta(float delta) {
        this.delta = delta;
        this.updateLayout();

        // Layout is recomputed before invalidating so that the redraw uses the new position.
        invalidate();
    }
}
