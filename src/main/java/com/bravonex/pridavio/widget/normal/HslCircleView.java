/*
 * Draws a round colour swatch that fills the smaller side of the view, adding a white ring and
 * centre dot when it is marked as changed; each setter redraws.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DensityUtils;

/**
 * Swatch of one HSL colour band: a filled circle of the colour, with a white ring and centre dot
 * once that band has been adjusted.
 */
public class HslCircleView extends View {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color = Color.GRAY;
    public boolean hasChanged;

    public HslCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(DensityUtils.dpToPx(context, 2.0f));
    }

    public final void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public final void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        float radius = Math.min(cx, cy);
        fillPaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, fillPaint);
        if (hasChanged) {
            // markPaint switches between stroke and fill on each draw, so both marks share one
            // paint.
            markPaint.setStyle(Paint.Style.STROKE);
            // The ring's path is inset by the full stroke width, so the stroke stays inside the
            // filled circle.
            canvas.drawCircle(cx, cy, radius - markPaint.getStrokeWidth(), markPaint);
            markPaint.setStyle(Paint.Style.FILL);
            // The dot is a sixth of the radius: a 48 px square view gives a radius of 24 and a dot
            // of radius 4.
            canvas.drawCircle(cx, cy, radius / 6.0f, markPaint);
        }
    }
}
