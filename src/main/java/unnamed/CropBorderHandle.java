/*
 * Edits two parallel borders across the rectangle bounds: orientation 0 places them at two x
 * positions, any other value at two y positions. Each border is kept as a fraction (startRatio,
 * endRatio) of the bounds width or height. initialize or loadFromFilter set those fractions, and
 * updateHandlePositions turns them into four corner points and two circular hit areas; draw calls
 * it on every frame. onTouchDown records which part was hit, onMove shifts the fractions, and
 * applyToModel copies them back into filterPoint.start and end.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bramerel.baseutils.utils.ImageUtils;

import lornenor.pictureeditor.photoeditor.R;

// orientation 0 moves the borders horizontally, any other value moves them vertically
public final class CropBorderHandle extends HandleTool {
    public RectF endHandleBounds;
    /**
     * Half the handle bitmap width, in whole pixels. It centres the bitmap on a border, and twice
     * its value is the smallest gap, in pixels, that onMove and loadFromFilter allow between the
     * borders.
     */
    public float handleRadius;
    public Bitmap handleBitmap;
    public RectF startHandleBounds;
    /**
     * Set once in the constructor, and every method switches on it, so the two layouts never mix
     * within one instance.
     */
    public final int orientation;

    public CropBorderHandle(Context context, Rect parentRect, FilterPoint filterPoint, int orientation) {
        super(context, parentRect, filterPoint);
        this.orientation = orientation;
    }

    @Override
    public void updateHandlePositions() {
        switch (orientation) {
            case 0:
                // Fractions become pixels by scaling by the span and adding the origin: with left
                // 100, width 400 and startRatio 0.3, startX is 220.
                float startX = bounds.left + startRatio * bounds.width();
                float endX = bounds.left + endRatio * bounds.width();
                float centerY = (bounds.top + bounds.top + bounds.height()) / 2f;
                // The hit areas are set from 1.5 times handleRadius, while draw places the bitmap
                // using handleRadius itself.
                AppHelpers.setCircleBounds(startHandleBounds, startX, centerY, handleRadius * 1.5f);
                AppHelpers.setCircleBounds(endHandleBounds, endX, centerY, handleRadius * 1.5f);
                // points holds four x,y pairs going round the area from the start-side top or left
                // corner. draw reads opposite corners 0,1 and 4,5 from it, and onTouchDown tests
                // it as a polygon, so this order must stay.
                points[0] = startX;
                points[1] = bounds.top;
                points[2] = endX;
                points[3] = bounds.top;
                points[4] = endX;
                points[5] = bounds.top + bounds.height();
                points[6] = startX;
                points[7] = bounds.top + bounds.height();
                break;
            default:
                float startY = bounds.top + startRatio * bounds.height();
                float endY = bounds.top + endRatio * bounds.height();
                float centerX = (bounds.left + bounds.left + bounds.width()) / 2f;
                AppHelpers.setCircleBounds(startHandleBounds, centerX, startY, handleRadius * 1.5f);
                AppHelpers.setCircleBounds(endHandleBounds, centerX, endY, handleRadius * 1.5f);
                points[0] = bounds.left;
                points[1] = startY;
                points[2] = bounds.left + bounds.width();
                points[3] = startY;
                points[4] = bounds.left + bounds.width();
                points[5] = endY;
                points[6] = bounds.left;
                points[7] = endY;
                break;
        }
    }

    @Override
    public void loadFromFilter() {
        float borderRate = filterPoint.start;
        float borderRate2 = filterPoint.end;
        // scaleRate sets how much of the start-to-end span is taken off the width below; offset 0
        // makes scaledWidth equal the width, so the borders land exactly at start and end.
        float scaleRate = filterPoint.offset / 400f;
        switch (orientation) {
            case 0:
                float borderWidth = bounds.width();
                // With width 400, left 0, start 0.3, end 0.7 and offset 100, scaleRate is 0.25 and
                // scaledWidth is 400 − 0.4·400·0.25 = 360. startBorderX is then
                // (int)(0.3·400/360·400) = 133, and endBorderX is (int)(400 − 0.3·400/360·400) =
                // 266.
                float scaledWidth = borderWidth - (borderRate2 - borderRate) * borderWidth * scaleRate;
                int startBorderX = (int) (borderRate * borderWidth / scaledWidth * borderWidth + bounds.left);
                int endBorderX = (int) (bounds.right - (1 - borderRate2) * borderWidth / scaledWidth * borderWidth);
                Rect cropRect1 = new Rect(startBorderX, bounds.top, endBorderX, bounds.bottom);
                // Going through the Rect's integer centre and half width rebuilds both edges
                // relative to bounds.left; for the rect above, centre 199 and half width 66.5 give
                // 132.5 and 265.5.
                float handleHalfWidth1 = cropRect1.width() / 2f;
                float startX = cropRect1.centerX() - handleHalfWidth1 - bounds.left;
                float endX = cropRect1.centerX() + handleHalfWidth1 - bounds.left;
                // A span narrower than the handle diameter is widened to exactly that diameter
                // around the same centre.
                if (Math.abs(endX - startX) < handleRadius * 2) {
                    startX = cropRect1.centerX() - handleRadius - bounds.left;
                    endX = cropRect1.centerX() + handleRadius - bounds.left;
                }
                // A span that crosses an edge is slid back inside, keeping its length unless it is
                // wider than the bounds: with radius 20 and centre 10, start −10 and end 30 become
                // 0 and 40.
                if (startX < 0) {
                    endX -= startX;
                    startX = 0;
                    if (endX > borderWidth) {
                        endX = borderWidth;
                    }
                } else if (endX > borderWidth) {
                    startX -= endX - borderWidth;
                    endX = borderWidth;
                    if (startX < 0) {
                        startX = 0;
                    }
                }
                // startX and endX are already relative to bounds.left, so dividing by the width
                // gives the fractions updateHandlePositions expects: 132.5 and 265.5 over 400 give
                // 0.33125 and 0.66375.
                startRatio = startX * 1f / borderWidth;
                endRatio = endX * 1f / borderWidth;
                break;
            default:
                float borderHeight = bounds.height();
                // This takes the same steps along the height, except that the span term is added
                // to the height here.
                float scaledHeight = borderHeight + (borderRate2 - borderRate) * borderHeight * scaleRate;
                int startBorderY = (int) (borderRate * borderHeight / scaledHeight * borderHeight + bounds.top);
                int endBorderY = (int) (bounds.bottom - (1 - borderRate2) * borderHeight / scaledHeight * borderHeight);
                Rect cropRect2 = new Rect(bounds.left, startBorderY, bounds.right, endBorderY);
                float handleHalfHeight = cropRect2.height() / 2f;
                float startY = cropRect2.centerY() - handleHalfHeight - bounds.top;
                float endY = cropRect2.centerY() + handleHalfHeight - bounds.top;
                if (Math.abs(endY - startY) < handleRadius * 2) {
                    startY = cropRect2.centerY() - handleRadius - bounds.top;
                    endY = cropRect2.centerY() + handleRadius - bounds.top;
                }
                if (startY < 0) {
                    endY -= startY;
                    startY = 0;
                    if (endY > borderHeight) {
                        endY = borderHeight;
                    }
                } else if (endY > borderHeight) {
                    startY -= endY - borderHeight;
                    endY = borderHeight;
                    if (startY < 0) {
                        startY = 0;
                    }
                }
                startRatio = startY * 1f / borderHeight;
                endRatio = endY * 1f / borderHeight;
                break;
        }
    }

    @Override
    public void initialize() {

        // Both branches start the borders at 0.3 and 0.7 in the filter and in the ratios, so
        // calling applyToModel before any move writes the same values back.
        switch (orientation) {
            case 0:
                filterPoint.start = 0.3f;
                filterPoint.end = 0.7f;
                startRatio = 0.3f;
                endRatio = 0.7f;
                handleBitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_height_vertical);
                handleRadius = handleBitmap.getWidth() / 2;
                // The hit rects must exist before updateHandlePositions runs: it writes into them.
                startHandleBounds = new RectF();
                endHandleBounds = new RectF();
                updateHandlePositions();
                break;
            default:
                handleBitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_height);
                handleRadius = handleBitmap.getWidth() / 2;
                startHandleBounds = new RectF();
                endHandleBounds = new RectF();
                filterPoint.start = 0.3f;
                filterPoint.end = 0.7f;
                startRatio = 0.3f;
                endRatio = 0.7f;
                updateHandlePositions();
                break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        switch (orientation) {
            case 0:
                // Positions are rebuilt on every draw, so ratio changes made by onMove show on the
                // next frame without another call.
                updateHandlePositions();
                if (!hidden) {
                    if (touched) {
                        // The highlight fill covers the area between the borders only while
                        // touched is set and one of the three touch checks holds.
                        if (isStartHandleTouched() || isEndHandleTouched() || isInsideTouched()) {
                            canvas.drawRect(points[0], points[1], points[4], points[5], highlightPaint);
                        }
                    }
                    canvas.drawLine(points[0], points[1], points[0], points[5], linePaint);
                    canvas.drawLine(points[2], points[1], points[2], points[5], linePaint);
                    // Each bitmap is shifted up and left by handleRadius so that it sits centred
                    // on the midpoint of its border line.
                    canvas.drawBitmap(handleBitmap, points[0] - handleRadius, (points[1] + points[5]) / 2 - handleRadius, linePaint);
                    canvas.drawBitmap(handleBitmap, points[2] - handleRadius, (points[1] + points[5]) / 2 - handleRadius, linePaint);
                }
                break;
            default:
                updateHandlePositions();
                if (!hidden) {
                    if (touched) {
                        if (isStartHandleTouched() || isEndHandleTouched() || isInsideTouched()) {
                            canvas.drawRect(points[0], points[1], points[4], points[5], highlightPaint);
                        }
                    }
                    canvas.drawLine(points[0], points[1], points[2], points[1], linePaint);
                    canvas.drawLine(points[0], points[5], points[2], points[5], linePaint);
                    // postTranslate adds to whatever the matrix already holds. Without this reset,
                    // the second handle would be shifted by both translations.
                    matrix.reset();
                    matrix.postTranslate((points[0] + points[2]) / 2 - handleRadius, points[1] - handleRadius);
                    canvas.drawBitmap(handleBitmap, matrix, linePaint);
                    matrix.reset();
                    matrix.postTranslate((points[0] + points[2]) / 2 - handleRadius, points[5] - handleRadius);
                    canvas.drawBitmap(handleBitmap, matrix, linePaint);
                }
                break;
        }
    }

    // touch modes: 4 start handle, 6 end handle, 0 inside the area, -1 nothing
    @Override
    public void onTouchDown(float x, float y) {
        switch (orientation) {
            case 0:
                // The start circle is tested before the end circle, so the start handle wins where
                // the two overlap. The polygon counts only for a point outside both circles.
                if (startHandleBounds.contains(x, y)) {
                    touchMode = 4;
                } else if (endHandleBounds.contains(x, y)) {
                    touchMode = 6;
                } else if (GeometryUtils.isPointInPolygon(x, y, points)) {
                    touchMode = 0;
                } else {
                    touchMode = -1;
                }
                touched = true;
                break;
            default:
                if (startHandleBounds.contains(x, y)) {
                    touchMode = 4;
                } else if (endHandleBounds.contains(x, y)) {
                    touchMode = 6;
                } else if (GeometryUtils.isPointInPolygon(x, y, points)) {
                    touchMode = 0;
                } else {
                    touchMode = -1;
                }
                touched = true;
                break;
        }
    }

    @Override
    public boolean onMove(float x, float y) {
        switch (orientation) {
            case 0:
                // x is added straight to the ratios, so the caller must pass the move as a
                // fraction of the width, not in pixels.
                if (x < 0) {
                    if (!isEndHandleTouched()) {
                        // Moving the start edge or the whole area left is clamped at 0: with start
                        // 0.3, end 0.7 and an inside drag of −0.4, x becomes −0.3 and the area
                        // ends at 0 to 0.4, keeping its size.
                        if (startRatio + x < 0) {
                            x = 0 - startRatio;
                        }
                    } else {
                        // Moving the end handle toward the start is refused when the gap would
                        // fall below the handle diameter. With width 1000, radius 20, start 0.3
                        // and end 0.7, x = −0.37 leaves 30 pixels, under 40, so nothing changes
                        // and false is returned.
                        if ((endRatio + x - startRatio) * bounds.width() < handleRadius * 2) {
                            return false;
                        }
                    }
                } else if (x > 0) {
                    if (!isStartHandleTouched()) {
                        if (endRatio + x > 1) {
                            x = 1 - endRatio;
                        }
                    } else {
                        if ((endRatio - (startRatio + x)) * bounds.width() < handleRadius * 2) {
                            return false;
                        }
                    }
                }
                // An inside drag moves both ratios by the same x, while a handle drag moves only
                // its own. When no check holds, neither ratio changes, but true is still returned.
                if (isStartHandleTouched() || isInsideTouched()) {
                    startRatio = startRatio + x;
                }
                if (isEndHandleTouched() || isInsideTouched()) {
                    endRatio = endRatio + x;
                }
                break;
            default:
                if (y < 0) {
                    if (!isEndHandleTouched()) {
                        if (startRatio + y < 0) {
                            y = 0 - startRatio;
                        }
                    } else {
                        if ((endRatio + y - startRatio) * bounds.height() < handleRadius * 2) {
                            return false;
                        }
                    }
                } else if (y > 0) {
                    if (!isStartHandleTouched()) {
                        if (endRatio + y > 1) {
                            y = 1 - endRatio;
                        }
                    } else {
                        if ((endRatio - (startRatio + y)) * bounds.height() < handleRadius * 2) {
                            return false;
                        }
                    }
                }
                if (isStartHandleTouched() || isInsideTouched()) {
                    startRatio = startRatio + y;
                }
                if (isEndHandleTouched() || isInsideTouched()) {
                    endRatio = endRatio + y;
                }
                break;
        }
        return true;
    }

    @Override
    public void applyToModel() {
        switch (orientation) {
            case 0:
                filterPoint.start = startRatio;
                filterPoint.end = endRatio;
                break;
            default:
                filterPoint.start = startRatio;
                filterPoint.end = endRatio;
                break;
        }
    }
}
