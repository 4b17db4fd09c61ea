/*
 * Draws a horizontal scroll indicator. A translucent white rounded track fills the view. A white
 * thumb, half the view's width, sits on top, and its left edge follows the fraction passed to
 * setStartPosition. The size used for drawing is taken from onSizeChanged.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DensityUtils;

public class RvScrollIndicatorView extends View {

    public int viewWidth;
    public int viewHeight;
    public final Context context;
    public final float radius;
    public final Paint indicatorPaint;
    public final Paint trackPaint;

    // 指示器起始位置
    public float startPosition;

    public RvScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        radius = DensityUtils.dpToPx(context, 2f);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(Color.WHITE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(0x66FFFFFF);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(0, 0, viewWidth, viewHeight, radius, radius, trackPaint);
        // A position of 0 puts the thumb at the left edge and 1 at the right end: with width 200
        // and position 0.5 the thumb spans 50 to 150.
        float start = startPosition * viewWidth / 2;
        canvas.drawRoundRect(start, 0, start + viewWidth / 2f, viewHeight, radius, radius, indicatorPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setStartPosition(float startPosition) {
        this.startPosition = startPosition;
        // postInvalidate lets the position be updated from a thread other than the UI thread.
        postInvalidate();
    }
}
