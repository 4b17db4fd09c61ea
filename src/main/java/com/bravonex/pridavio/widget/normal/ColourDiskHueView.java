/*
 * Draws a horizontal hue bar with a ring-shaped thumb and turns touches on it into a progress of 0
 * to 100. onSizeChanged derives the track rectangle, thumb radius and usable track length from the
 * view size and the bar ratio. getDrawThumbX and seekToX convert between progress and thumb x in
 * opposite directions over that length. Touches go through seekToX, which stores the new progress
 * and passes it on as a hue to the colour picker reached through the listener. setProgress and
 * state restore only move the thumb, and both conversions read trackLength and thumbRadius, so
 * they mean nothing until the view has a size.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.databinding.FragmentColourDiskBinding;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.ColorPickerFragment;
import unnamed.OnHueSeekListener;
import unnamed.DensityUtils;
import unnamed.MultiTypeHolder2;

public class ColourDiskHueView extends View {
    public final Paint gradientPaint;
    public final Paint thumbPaint;
    public RectF trackRect;
    public OnHueSeekListener listener;
    public int progress;
    public int width;
    public int height;
    public int trackLength;
    public int thumbRadius;
    public float touchX;
    public int thumbX;
    public float trackHeight;

    /**
     * Fraction of the view height taken by the track, read from the first styleable attribute with
     * a default of 0.8.
     */
    public final float barRatio;

    public ColourDiskHueView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Flag 1 turns on anti-aliasing for both paints.
        gradientPaint = new Paint(1);
        thumbPaint = new Paint(1);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 3f));
        thumbPaint.setColor(Color.WHITE);

        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.ColourDiskHueView);
        barRatio = array.getFloat(0, 0.8F);
        array.recycle();
    }

    /**
     * Converts progress to the thumb centre: the track length is scaled by progress as a percent
     * and shifted right by the thumb radius, then clamped to [thumbRadius, width - thumbRadius].
     * With width 300, height 40 and ratio 0.8, trackLength is 268 and thumbRadius is 16, so
     * progress 50 gives 134 + 16 = 150.
     */
    private int getDrawThumbX() {
        int thumbX = (int) (this.progress * this.trackLength / 100.0f) + this.thumbRadius;
        if (thumbX < this.thumbRadius) {
            return this.thumbRadius;
        }
        if (thumbX > this.width - this.thumbRadius) {
            return this.width - this.thumbRadius;
        }
        return thumbX;
    }

    /**
     * Inverse of getDrawThumbX: the thumb follows x within the same clamp, and progress is (x -
     * thumbRadius) as a rounded percent of trackLength, so in the example above x = 150 gives back
     * 50. The listener is reached only when progress actually changes. It must be a
     * MultiTypeHolder2 whose target is a ColorPickerFragment, since it is cast without a check.
     */
    public final void seekToX(float x) {
        if (x < this.thumbRadius) {
            this.thumbX = this.thumbRadius;
        } else if (x > this.width - this.thumbRadius) {
            this.thumbX = this.width - this.thumbRadius;
        } else {
            this.thumbX = (int) x;
        }
        // Uses the raw x, not the clamped thumbX, but progress is kept within 0..100 while the
        // thumb stays pinned at an end.
        int progress = Math.max(0, Math.min(100, Math.round(((int) x - this.thumbRadius) * 100f / this.trackLength)));
        if (progress != this.progress) {
            this.progress = progress;
            if (this.listener != null) {
                MultiTypeHolder2 holder = (MultiTypeHolder2) this.listener;
                if (progress < 100) {
                    // Progress 0..100 maps to a hue of 0..360 degrees.
                    (((ColorPickerFragment) holder.target).binding).viewColorpicker.setmHue(progress * 3.6F);
                }
            }
        }
    }

    public int getProgress() {
        return this.progress;
    }

    /**
     * The track's corner radius equals thumbRadius, which is half its height, so its ends are
     * fully round. The ring is centred vertically (16 + 4 = 20 in the 40-pixel example), and its x
     * sits 6 pixels further from each end than thumbX alone allows.
     */
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(this.trackRect, this.thumbRadius, this.thumbRadius, this.gradientPaint);
        canvas.drawCircle(
                Math.max(this.thumbRadius + 6, Math.min(this.thumbX, this.width - this.thumbRadius - 6)),
                this.thumbRadius + (((float) this.height - this.trackHeight) / 2),
                this.thumbRadius,
                this.thumbPaint
        );
    }

    /**
     * Expects the Bundle built by onSaveInstanceState. setProgress recomputes thumbX from the
     * restored progress but does not call the listener.
     */
    public final void onRestoreInstanceState(Parcelable parcelable) {
        Bundle bundle = (Bundle) parcelable;
        Parcelable parcelable2 = bundle.getParcelable("super_data");
        this.progress = bundle.getInt("progress", 0);
        super.onRestoreInstanceState(parcelable2);
        setProgress(this.progress);
        invalidate();
    }

    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super_data", super.onSaveInstanceState());
        bundle.putInt("progress", this.progress);
        return bundle;
    }

    /**
     * The first two parameters are the new width and height. Everything here follows from
     * trackHeight: the track is centred vertically, the thumb radius is half of it, and
     * trackLength leaves one radius free at each end. The gradient spans the full width with fixed
     * stops, so it is rebuilt on each size change.
     */
    public final void onSizeChanged(int width, int height, int w, int h) {
        super.onSizeChanged(width, height, w, h);
        this.width = width;
        this.height = height;
        this.trackHeight = height * this.barRatio;
        int top = (int) ((height - this.trackHeight) / 2.0f);
        this.trackRect = new RectF(0f, top, width, (int) (this.trackHeight + top));
        this.thumbRadius = (int) (this.trackHeight / 2f);
        this.trackLength = (int) (this.width - this.trackHeight);
        // thumbX is recomputed because its mapping from progress depends on the new size.
        this.thumbX = getDrawThumbX();
        this.gradientPaint.setShader(
                new LinearGradient(
                        0f,
                        0f,
                        (float) this.width,
                        0f,
                        new int[]{-65536, -32768, -256, -16711936, -16711681, -16776961, -9502465, -65281, -65536},
                        new float[]{0f, 0.08F, 0.16F, 0.33F, 0.5F, 0.667F, 0.74F, 0.83F, 1f},
                        Shader.TileMode.CLAMP
                )
        );
        invalidate();
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchX = motionEvent.getX();
                // Stops a scrolling parent from taking over the drag, and the request is released
                // again on UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                seekToX(this.touchX);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                seekToX(motionEvent.getX());
                break;
            default:
                break;
        }
        invalidate();
        // Returning true for every event, DOWN included, keeps the MOVE and UP events of the
        // gesture coming to this view.
        return true;
    }

    public void setOnSeekBarChangeListener(OnHueSeekListener listener) {
        this.listener = listener;
    }

    /**
     * Neither clamps progress nor notifies the listener, while getDrawThumbX keeps the thumb on
     * the track whatever the value.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.thumbX = getDrawThumbX();
        invalidate();
    }
}
