/*
 * Draws a color swatch circle whose look depends on a mode derived from its color. Ordinary colors
 * get a white ring when selected, black and the dark gray always get a thin gray ring, and
 * transparent draws nothing. onMeasure derives the radius and center from the measured size. The
 * color and the selection flag are saved to a Bundle and restored from it.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.DensityUtils;

public class ColorCircleView extends View {

    /**
     * Treated like black in setColor, so it gets the gray border instead of a selection ring.
     */
    public static final int darkColor = Color.parseColor("#323232");

    public final Paint fillPaint;
    public final Paint strokePaint;
    public float radius;
    public int centerX;
    public int centerY;
    public int padding;
    public int color;
    /**
     * Read by onDraw and isSelected instead of the framework's selected state, because setSelected
     * stores it here without calling super.
     */
    public boolean selected;
    // 1: normal color, 2: black or dark color with gray border, 3: transparent (not drawn)
    public int mode;

    /**
     * Pixel width of the mode 2 border; selectedBorderWidth is the pixel width of the mode 1
     * selection ring.
     */
    public final int borderWidth;
    public final int selectedBorderWidth;

    public ColorCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);

        borderWidth = DensityUtils.dpToPx(getContext(), 1.0f);
        selectedBorderWidth = DensityUtils.dpToPx(getContext(), 3.0f);

        // Initial radius in pixels. onMeasure uses it only as the fallback size when both measure
        // specs report zero, then overwrites it.
        radius = DensityUtils.dpToPx(getContext(), 28.0f);
        DensityUtils.dpToPx(getContext(), 3f);

        DensityUtils.dpToPx(getContext(), 8f);
    }

    public final void setColor(int color) {
        // The mode is picked first because the stroke setup below depends on it. Transparent
        // leaves the stroke paint as it was.
        if (color == Color.TRANSPARENT) {
            mode = 3;
        } else if (color == Color.BLACK || color == ColorCircleView.darkColor) {
            mode = 2;
        } else {
            mode = 1;
        }

        this.color = color;
        fillPaint.setColor(color);

        if (mode == 1) {
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStrokeWidth(selectedBorderWidth);
        } else if (mode == 2) {
            strokePaint.setColor(getContext().getColor(R.color.normal_gray_20));
            strokePaint.setStrokeWidth(borderWidth);
        }

        postInvalidateOnAnimation();
    }

    public int getColor() {
        return color;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (mode == 1) {
            canvas.drawCircle(centerX, centerY, radius - padding, fillPaint);
            if (selected) {
                // The ring is inset by half its stroke width, so the stroke's outer edge meets the
                // filled circle's edge instead of spilling past it.
                canvas.drawCircle(centerX, centerY, radius - padding
                        - (selectedBorderWidth / 2f), strokePaint);
            }
        } else if (mode == 2) {
            canvas.drawCircle(centerX, centerY, radius - padding, fillPaint);

            canvas.drawCircle(centerX, centerY, radius - padding
                    - (borderWidth / 2f), strokePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // When one axis reports zero it copies the other, giving a square. For example, width 56
        // and height 0 becomes 56x56, with radius 28 and center 28,28.
        if (measuredHeight == 0 && measuredWidth == 0) {
            measuredHeight = (int) radius;
            measuredWidth = (int) radius;
        } else if (measuredHeight == 0) {
            measuredHeight = measuredWidth;
        } else if (measuredWidth == 0) {
            measuredWidth = measuredHeight;
        }

        radius = Math.min(measuredWidth, measuredHeight) / 2f;
        centerX = measuredWidth / 2;
        centerY = measuredHeight / 2;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState. setColor is called so that mode and
        // paints are rebuilt, not just the field.
        Bundle bundle = (Bundle) state;
        Parcelable parcelable = bundle.getParcelable("super_data");
        setColor(bundle.getInt("mColor"));
        selected = bundle.getBoolean("mSelected");
        super.onRestoreInstanceState(parcelable);
        postInvalidateOnAnimation();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super_data", super.onSaveInstanceState());
        bundle.putInt("mColor", color);
        bundle.putBoolean("mSelected", selected);
        return bundle;
    }

    /**
     * Padding is given in dp, stored in pixels, and shrinks the drawn circle; no redraw is
     * requested here.
     */
    public void setPadding(float padding) {
        this.padding = DensityUtils.dpToPx(getContext(), padding);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        postInvalidateOnAnimation();
    }
}
