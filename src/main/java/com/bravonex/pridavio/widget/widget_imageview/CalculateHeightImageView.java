/*
 * Sizes the image to the full offered width and derives its height from the drawable's aspect
 * ratio.
 */
package com.bravonex.pridavio.widget.widget_imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image as wide as its slot whose height follows the picture's aspect ratio.
 */
public class CalculateHeightImageView extends AppCompatImageView {

    public CalculateHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no drawable or no usable intrinsic size, normal image measuring applies.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rounds up so the picture is not clipped: a width of 1080 and a 400×300 image give 810.
        int height = (int) Math.ceil(width * (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
