/*
 * Draws a horizontal tick scale that is read at its centre line and can be dragged or flung. The
 * offset field is the one position the view keeps: setValue derives it from a value, while touch
 * and fling move it through moveTo, which derives the value back and tells the listener.
 * computeScroll runs the fling and, once it stops, snaps the offset onto the current value's tick.
 */
package com.bravonex.pridavio.widget.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import unnamed.DensityUtils;
import unnamed.OnRulerValueChangeListener;

/**
 * A horizontal ruler of ticks one step apart between min and max, read at its centre line. A drag
 * or fling moves the ruler and reports the value under the centre; every fifth tick is long.
 */
public class RulerView extends View {
    public final OverScroller scroller;
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels between neighbouring ticks, 8 dp; one step of value spans this distance.
     */
    public final float tickSpacing;
    public float min = -45.0f;
    public float max = 45.0f;
    public float step = 1.0f;
    public float value;
    // Distance in pixels from the min tick to the centre line.
    public float offset;
    public float lastX;
    public VelocityTracker velocityTracker;
    public OnRulerValueChangeListener listener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        tickSpacing = DensityUtils.dpToPx(context, 8.0f);
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1.0f));
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStrokeWidth(DensityUtils.dpToPx(context, 2.0f));
    }

    public final void setOnValueChangeListener(OnRulerValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the range before the value, so setValue clamps against the new bounds.
     */
    public final void setValues(float value, float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        setValue(value);
    }

    /**
     * Stops any fling so it cannot move the ruler off the new value, clamps the value into [min,
     * max] and puts its tick under the centre. For example, min -45, step 1 and value 0 give an
     * offset of 45 tick spacings. The listener is not called here.
     */
    public final void setValue(float value) {
        scroller.forceFinished(true);
        this.value = Math.max(min, Math.min(max, value));
        this.offset = (this.value - min) / step * tickSpacing;
        invalidate();
    }

    public final float maxOffset() {
        return (max - min) / step * tickSpacing;
    }

    /**
     * Clamps the offset to the ruler's length and rounds it to the nearest tick to get the value,
     * so the listener hears each tick once rather than every pixel.
     */
    public final void moveTo(float newOffset) {
        offset = Math.max(0.0f, Math.min(maxOffset(), newOffset));
        float newValue = min + Math.round(offset / tickSpacing) * step;
        if (newValue != value) {
            value = newValue;
            if (listener != null) {
                listener.onValueChange(value);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging the finger left raises the offset, and so the value.
                moveTo(offset + lastX - event.getX());
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The velocity is negated because the offset grows as the finger moves left; the
                // fling stays between 0 and maxOffset.
                scroller.fling((int) offset, 0, -velocity, 0, 0, (int) maxOffset(), 0, 0);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
        } else if (velocityTracker == null && offset != (value - min) / step * tickSpacing) {
            // Settles on the tick of the current value once a drag or fling ends.
            offset = (value - min) / step * tickSpacing;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2.0f;
        float height = getHeight();
        int count = Math.round((max - min) / step);
        for (int i = 0; i <= count; i++) {
            // Tick i sits under the centre when the offset equals i tick spacings; ticks outside
            // the view are skipped.
            float x = centerX - offset + i * tickSpacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Long ticks are counted from min. With min -45 and step 1, the long ticks fall at
            // -45, -40, … 0, … 45.
            float tickHeight = i % 5 == 0 ? height / 2.0f : height / 4.0f;
            canvas.drawLine(x, (height - tickHeight) / 2.0f, x, (height + tickHeight) / 2.0f, tickPaint);
        }
        canvas.drawLine(centerX, 0.0f, centerX, height, centerPaint);
    }
}
