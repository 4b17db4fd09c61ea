/*
 * A pinch-and-drag image viewer that keeps the whole picture visible at rest and lets the user
 * zoom between 1x and 4x. Three matrices cooperate: baseMatrix fits the drawable into the view,
 * zoomMatrix holds the user's pinch, drag and double-tap changes, and drawMatrix is base followed
 * by zoom and is what gets drawn. Every gesture edits zoomMatrix and then calls apply(), which
 * rebuilds drawMatrix and shifts both matrices so the image cannot drift off an edge. A new
 * drawable resets the zoom; a size change refits the base.
 */
package com.bravonex.pridavio.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fits its view and can be pinched between 1x and 4x, dragged while zoomed, and
 * double-tapped to toggle 2x.
 */
public class PhotoView extends AppCompatImageView {
    public static final float MAX_SCALE = 4.0f;
    /**
     * Recomputed by fitBase() from the drawable's intrinsic size and the view size.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Gesture state in view coordinates; identity means unzoomed.
     */
    public final Matrix zoomMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /** False keeps a drag of the zoomed image horizontal (a preview page sets it). */
    public boolean canVerticalScroll = true;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the step so the total zoom stays in [1, MAX_SCALE]: at scale 3 a factor
                // of 1.5 becomes 4/3 (ending at 4), and at scale 1.2 a factor of 0.5 becomes about
                // 0.83 (ending at 1).
                factor = Math.max(1.0f / scale, Math.min(MAX_SCALE / scale, factor));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distances are old minus new position, so they are negated to follow
                // the finger.
                zoomMatrix.postTranslate(-distanceX, canVerticalScroll ? -distanceY : 0.0f);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap anywhere while zoomed returns to the fitted view; otherwise it
                // zooms 2x around the tapped point.
                if (getScale() > 1.0f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2.0f, 2.0f, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
    }

    public final float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Only uniform scales and translations enter zoomMatrix, so its x scale is the zoom level
        // over the fitted base.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The old zoom refers to the previous picture, so it is dropped before refitting.
        zoomMatrix.reset();
        fitBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
    }

    public final void fitBase() {
        Drawable drawable = getDrawable();
        // Waits until the view is laid out and the drawable reports a positive width, which avoids
        // an empty source rectangle.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /**
     * Keeps a zoomed image covering the view: no gap opens at an edge while it is larger than the
     * view.
     */
    public final void apply() {
        Drawable drawable = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        // Maps the picture's bounds to screen space to find the correction.
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0.0f;
            float dy = 0.0f;
            // A picture narrower than the view is centred: for a 1000 px view and a rect 800 wide
            // at left 50, dx is 100 − 50 = 50. A wider one is pulled back only if a gap opens at
            // the left or right.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2.0f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2.0f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The shift is folded into zoomMatrix so the next gesture starts from the corrected
            // spot, and into drawMatrix so this frame matches without recomputing the product.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, ancestors are asked not to intercept, so drags pan the image instead of
        // being taken by the parent.
        if (getScale() > 1.0f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Claims every event so the detectors see the whole gesture.
        return true;
    }
}
