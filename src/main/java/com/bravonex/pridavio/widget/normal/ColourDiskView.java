/*
 * Draws a rounded rectangle that picks saturation across it and value down it for a given hue,
 * with a ring marking the current pair. The hue comes in through setmHue or updateColor, and
 * touches set saturation and value. Each of these, and state restore, reports the resulting colour
 * to the listener, except updateColor when its flag is false. onSizeChanged sets the drawing
 * bounds, inset by half a density unit, and drops the cached clip path and value gradient, which
 * onDraw rebuilds from those bounds, so the view must be laid out before it is drawn or touched.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.OnColorChangedListener;
import unnamed.DensityUtils;

public class ColourDiskView extends View {
    public final Paint huePaint;
    public final Paint thumbPaint;
    public final float inset;
    public final float thumbRadius;
    public RectF bounds;
    public OnColorChangedListener listener;
    public LinearGradient valueGradient;
    public int width;
    public int height;
    public Path clipPath;
    public float density;
    public float cornerRadius;
    public float hue;
    public float saturation;
    public float value;

    /**
     * Hue, saturation and value start at 360, 0 and 0 until a colour is set. The inset is half a
     * density unit, the ring has a radius of 15 density units and a stroke of 2, and the corner
     * radius is 10 dp.
     */
    public ColourDiskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.density = 1.0f;
        this.cornerRadius = 1f;
        this.hue = 360.0f;
        this.saturation = 0.0f;
        this.value = 0.0f;
        this.density = context.getResources().getDisplayMetrics().density;
        this.cornerRadius = DensityUtils.dpToPx(getContext(), 10f);
        this.inset = this.density * 0.5f;
        this.thumbRadius = this.density * 15;
        this.huePaint = new Paint(1);
        setLayerType(View.LAYER_TYPE_SOFTWARE, this.huePaint);
        this.thumbPaint = new Paint(1);
        this.thumbPaint.setColor(-1);
        this.thumbPaint.setStyle(Paint.Style.STROKE);
        this.thumbPaint.setStrokeWidth(this.density * 2);
    }

    /**
     * Splits an ARGB colour into hue, saturation and value, and the conversion drops alpha. The
     * flag decides whether the listener hears of the change: setColor passes false, so a colour
     * set from outside is not reported back.
     */
    public final void updateColor(int color, boolean z) {
        float[] fArr = new float[3];
        Color.colorToHSV(color, fArr);
        this.hue = fArr[0];
        this.saturation = fArr[1];
        this.value = fArr[2];
        if (z && this.listener != null) {
            this.listener.onColorChanged(Color.HSVToColor(new float[]{this.hue, this.saturation, this.value}));
        }
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(new float[]{this.hue, this.saturation, this.value});
    }

    public float getmHue() {
        return this.hue;
    }

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clip path and the value gradient are built from the bounds at the first draw after
        // a size change, and reused after that.
        if (this.clipPath == null) {
            this.clipPath = new Path();
            this.clipPath.reset();
            this.clipPath.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
            this.clipPath.close();
        }
        canvas.clipPath(this.clipPath);
        if (this.valueGradient == null) {
            this.valueGradient = new LinearGradient(this.bounds.left, this.bounds.top, this.bounds.left, this.bounds.bottom, -1, -16777216, Shader.TileMode.CLAMP);
        }
        // The hue gradient is rebuilt on every draw because the hue can change between draws. It
        // runs across the width from a fixed colour to the hue at full saturation and value, and
        // it is multiplied with the cached vertical gradient, so the shown colour depends on both
        // the position across and the position down.
        this.huePaint.setShader(new ComposeShader(this.valueGradient, new LinearGradient(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.top, -1, Color.HSVToColor(new float[]{this.hue, 1.0f, 1.0f}), Shader.TileMode.CLAMP), PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(this.bounds, this.huePaint);
        float f = this.saturation;
        float f2 = this.value;
        float height = this.bounds.height();
        float width = this.bounds.width();
        Point point = new Point();
        // The ring sits at saturation across and 1 - value down the bounds. With bounds from 0.5
        // to 299.5 (width 299), saturation 0.5 puts it at 0.5 + 149.5 = 150, and value 1 puts it
        // at the top edge.
        point.x = (int) (this.bounds.left + (width * f));
        point.y = (int) ((height * (1.0f - f2)) + this.bounds.top);
        canvas.drawCircle((float) point.x, (float) point.y, this.thumbRadius, this.thumbPaint);
    }

    /**
     * Expects the Bundle from onSaveInstanceState, and unlike setColor it reports the restored
     * colour to the listener.
     */
    public final void onRestoreInstanceState(Parcelable parcelable) {
        Bundle bundle = (Bundle) parcelable;
        Parcelable parcelable2 = bundle.getParcelable("super_data");
        this.hue = bundle.getFloat("mHue", 0.0f);
        this.saturation = bundle.getFloat("mSat", 0.0f);
        this.value = bundle.getFloat("mVal", 0.0f);
        super.onRestoreInstanceState(parcelable2);
        if (this.listener != null) {
            this.listener.onColorChanged(Color.HSVToColor(new float[]{this.hue, this.saturation, this.value}));
        }
        invalidate();
    }

    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super_data", super.onSaveInstanceState());
        bundle.putFloat("mHue", this.hue);
        bundle.putFloat("mSat", this.saturation);
        bundle.putFloat("mVal", this.value);
        return bundle;
    }

    /**
     * i and i2 are the new width and height. Nulling clipPath and valueGradient makes the next
     * onDraw rebuild them for the new bounds.
     */
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.width = i;
        this.height = i2;
        this.bounds = new RectF(this.inset, this.inset, this.width - this.inset, this.height - this.inset);
        this.clipPath = null;
        this.valueGradient = null;
    }

    /**
     * Handles every action the same way, UP included, so each touch point sets the colour. The
     * point is clamped to the bounds and made relative to their top-left corner. Then saturation
     * is x over width and value is 1 minus y over height, so a touch above the top gives value 1
     * and one right of the right edge gives saturation 1. Hue is left unchanged.
     */
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getAction();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        RectF rectF = this.bounds;
        float width = rectF.width();
        float height = rectF.height();
        if (x < rectF.left) {
            x = 0.0f;
        } else if (x > rectF.right) {
            x = width;
        } else {
            x -= rectF.left;
        }
        if (y < rectF.top) {
            y = 0.0f;
        } else if (y > rectF.bottom) {
            y = height;
        } else {
            y -= rectF.top;
        }
        float f = (1.0f / width) * x;
        float[] fArr = {f, 1.0f - ((1.0f / height) * y)};
        this.saturation = fArr[0];
        this.value = fArr[1];
        if (this.listener != null) {
            this.listener.onColorChanged(Color.HSVToColor(new float[]{this.hue, this.saturation, this.value}));
        }
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setColor(int color) {
        updateColor(color, false);
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        this.listener = onColorChangedListener;
    }

    /**
     * Only hue changes here, so the saturation and value chosen by touch are kept and reported
     * together with the new hue.
     */
    public void setmHue(float hue) {
        this.hue = hue;
        if (this.listener != null) {
            this.listener.onColorChanged(Color.HSVToColor(new float[]{this.hue, this.saturation, this.value}));
        }
        invalidate();
    }
}
