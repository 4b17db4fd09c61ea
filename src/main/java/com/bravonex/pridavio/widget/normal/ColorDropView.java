/*
 * Eyedropper overlay that samples a pixel from a bitmap at a point held a fixed offset above the
 * finger. It shows the sampled color in a small marker and a larger preview circle. setLimitRect
 * centers the cursor in the allowed area, setProperty supplies the image, and touches move the
 * cursor. setProperty and touches both clamp the position through getColor and report the sampled
 * color to the listener. setLimitRect must run before setProperty, because getColor reads
 * limitRect without a null check.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.baseutils.utils.ImageUtils;

import unnamed.OnColorChangedListener;

public class ColorDropView extends View {

    public final Context context;
    /**
     * Holds the finger position, not the sampled point; the sampled row is touchPoint.y minus
     * offset.
     */
    public final Point touchPoint;

    public final int innerRadius;
    public final int strokeWidth;
    public final int offset;
    public final int outerOffset;
    public final int outerRadius;

    public final Paint strokePaint;
    public final Paint fillPaint;

    public Rect limitRect;

    public OnColorChangedListener colorChangedListener;

    /**
     * Set by initCursor, so onSizeChanged centers the cursor only the first time.
     */
    public boolean positioned;
    public int centerX;
    public int centerY;

    public int currentColor;

    public Bitmap bitmap;

    public int pixelX;
    public int pixelY;

    public ColorDropView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        touchPoint = new Point(0, 0);

        final float density = context.getResources().getDisplayMetrics().density;

        innerRadius = (int) (4 * density);
        // Density is truncated before multiplying. At density 2.625 the stroke is 6px, while
        // innerRadius is 10px.
        strokeWidth = (int) density * 3;

        offset = (int) (40 * density);
        outerOffset = offset;
        outerRadius = (int) (20 * density);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private Integer getColor() {
        // Clamping writes back into touchPoint, so the drawn cursor also stops at the limit edges.
        if (touchPoint.x < limitRect.left) {
            touchPoint.x = limitRect.left;
        }

        if (touchPoint.x > limitRect.right) {
            touchPoint.x = limitRect.right;
        }

        // For example, take limitRect 0,0,200,100 and an 80px offset. A touch at 250,30 becomes
        // 200,80, and the sample lands at 198,2.
        if (touchPoint.y - offset < limitRect.top) {
            touchPoint.y = limitRect.top + offset;
        }

        if (touchPoint.y - offset > limitRect.bottom) {
            touchPoint.y = limitRect.bottom + offset;
        }

        if (!ImageUtils.isBitmapValid(bitmap)) {
            return null;
        }

        // Keep the sampled pixel two pixels inside the limit rect
        if (touchPoint.x < limitRect.left + 2) {
            pixelX = limitRect.left + 2;
        } else if (touchPoint.x > limitRect.right - 2) {
            pixelX = limitRect.right - 2;
        } else {
            pixelX = touchPoint.x;
        }

        pixelY = touchPoint.y - offset;
        if (pixelY < limitRect.top + 2) {
            pixelY = limitRect.top + 2;
        } else if (pixelY > limitRect.bottom - 2) {
            pixelY = limitRect.bottom - 2;
        }

        // Returns null when the clamped point still falls outside the bitmap, for instance when
        // limitRect is larger than the image.
        if (pixelX < 0 || pixelX >= bitmap.getWidth()
                || pixelY < 0 || pixelY >= bitmap.getHeight()) {
            return null;
        }

        return bitmap.getPixel(pixelX, pixelY);
    }

    private void setBitmap(Bitmap bitmap) {
        // The previous copy is recycled first. The argument is also passed to recycleBitmap after
        // copying, so callers must not reuse it.
        if (ImageUtils.isBitmapValid(this.bitmap)) {
            ImageUtils.recycleBitmap(this.bitmap);
        }

        Matrix temp = new Matrix();
        // The scale flips the image vertically while copying, so sample coordinates index the
        // flipped rows.
        temp.postScale(1.0F, -1.0F);
        this.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), temp, false);

        ImageUtils.recycleBitmap(bitmap);

        // The listener is notified only when a pixel could be sampled.
        Integer color = getColor();
        if (color != null) {
            currentColor = color;
            fillPaint.setColor(currentColor);
            if (colorChangedListener != null) {
                colorChangedListener.onColorChanged(currentColor);
            }
            postInvalidateOnAnimation();
        }
    }

    public final void initCursor(int measuredWidth, int measuredHeight) {
        if (limitRect != null) {
            centerX = (limitRect.width() / 2) + limitRect.left;
            centerY = (limitRect.height() / 2) + limitRect.top;
        } else {
            centerX = measuredWidth / 2;
            centerY = measuredHeight / 2;
        }
        touchPoint.x = centerX;
        // The touch point sits one offset below the center, so the sampled point lands on the
        // center; for example, limitRect 0,0,200,100 samples at 100,50.
        touchPoint.y = centerY + offset;
        positioned = true;
        postInvalidateOnAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (limitRect == null) {
            return;
        }

        // The small marker sits on the sampled pixel, and the preview circle is drawn a further
        // outerOffset above it. Both are filled with the current color and ringed in white.
        float cy = touchPoint.y - offset;

        canvas.drawCircle(touchPoint.x, cy, innerRadius, fillPaint);
        canvas.drawCircle(touchPoint.x, cy, innerRadius, strokePaint);

        canvas.drawCircle(touchPoint.x, cy - outerOffset, outerRadius, fillPaint);
        canvas.drawCircle(touchPoint.x, cy - outerOffset, outerRadius, strokePaint);
    }

    @Override
    public final void onSizeChanged(int measuredWidth, int measuredHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(measuredWidth, measuredHeight, oldWidth, oldHeight);
        if (!positioned) {
            initCursor(measuredWidth, measuredHeight);
        }
        // Samples directly at the stored point, without limitRect clamping or the two-pixel
        // margin, and does not notify the listener.
        if (ImageUtils.isBitmapValid(bitmap)) {
            if (touchPoint.x >= 0 && touchPoint.x < bitmap.getWidth()) {
                if (touchPoint.y - offset >= 0 && touchPoint.y - offset < bitmap.getHeight()) {
                    currentColor = bitmap.getPixel(touchPoint.x, touchPoint.y - offset);
                    fillPaint.setColor(currentColor);
                    postInvalidateOnAnimation();
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Raw coordinates are stored before the checks, so without a limit rect or a bitmap the
        // point moves unclamped.
        touchPoint.x = (int) motionEvent.getX();
        touchPoint.y = (int) motionEvent.getY();
        if (limitRect == null || !ImageUtils.isBitmapValid(bitmap)) {
            return true;
        }
        // ACTION_DOWN asks the parent not to intercept, which keeps a scrolling parent from taking
        // over the drag; up or cancel releases that request.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }

        Integer color = getColor();
        if (color == null) {
            return true;
        }

        currentColor = color;
        fillPaint.setColor(currentColor);
        postInvalidateOnAnimation();
        if (colorChangedListener != null) {
            colorChangedListener.onColorChanged(color);
        }
        // Always returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    public void setLimitRect(Rect rect) {
        // Re-centers the cursor every time a rect is set, using the measured size only when the
        // rect is null.
        this.limitRect = rect;
        initCursor(getMeasuredWidth(), getMeasuredHeight());
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        colorChangedListener = onColorChangedListener;
    }

    public void setProperty(Bitmap bitmap) {
        setBitmap(bitmap);
    }
}
