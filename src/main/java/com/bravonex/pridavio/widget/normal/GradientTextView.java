/*
 * Paints a TextView's text with a horizontal gradient spanning the view's width, rebuilt whenever
 * the colours or the size change.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text painted with a left-to-right gradient of the colours given to setColorList.
 */
public class GradientTextView extends AppCompatTextView {
    public int[] colorList;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setColorList(int[] colors) {
        this.colorList = colors;
        applyGradient();
    }

    public final void applyGradient() {
        // With fewer than two colours, or before layout gives a width, the text falls back to its
        // plain colour.
        if (colorList == null || colorList.length < 2 || getWidth() == 0) {
            getPaint().setShader(null);
        } else {
            getPaint().setShader(new LinearGradient(0.0f, 0.0f, getWidth(), 0.0f, colorList, null, Shader.TileMode.CLAMP));
        }
        invalidate();
    }

    /**
     * The gradient's end point is the width, so a resize needs a new shader.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient();
    }
}
