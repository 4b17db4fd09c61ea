/*
 * Clips the drawn image to a rounded rectangle inside the padding, then strokes an optional border
 * along the same shape on top. The corner radii come from the setters, and any change to radius,
 * width or colour invalidates the view so onDraw rebuilds the path.
 */
package com.bravonex.pridavio.widget.widget_imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to a rounded rectangle, each corner with its own radius in pixels, with an
 * optional border drawn inside the edge. A border width of 0 or a transparent border colour draws
 * no border.
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * Four (x, y) radius pairs in Path's clockwise corner order: top left, top right, bottom
     * right, bottom left.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;
    private int borderColor;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    /**
     * Order: top left, top right, bottom left, bottom right.
     */
    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        // Bottom right fills slots 4–5 before bottom left because the path runs clockwise, unlike
        // the parameter order.
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @ColorInt
    public int getBorderColor() {
        return borderColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // Saving and restoring limits the clip to the image, so the border drawn afterwards is not
        // cut by it.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // A colour of 0 is fully transparent, so drawing is skipped.
        if (borderWidth > 0 && borderColor != 0) {
            float half = borderWidth / 2f;
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the bounds.
            bounds.inset(half, half);
            float[] inner = new float[8];
            for (int i = 0; i < 8; i++) {
                // Shrinks each radius to follow the inset edge, floored at 0: a 12 px radius with
                // a 4 px border becomes 10.
                inner[i] = Math.max(0f, radii[i] - half);
            }
            clipPath.reset();
            // The clip path object is reused here to hold the border's outline.
            clipPath.addRoundRect(bounds, inner, Path.Direction.CW);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(clipPath, borderPaint);
        }
    }
}
