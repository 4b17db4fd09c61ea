/*
 * Draws two circles over an image area and lets the user move them, or resize them by the icon on
 * each rim. Centres and radii live as fractions in the view's own fields, copied in from
 * filterPoint by loadFromFilter and written back by applyToModel. onTouchDown reloads them first,
 * so edits not yet applied are replaced. It then picks a touchMode, after which onMove either
 * drags a centre within 0..1 or passes the finger's distance from a centre to updateRotation,
 * which calls onScale to resize within pixel limits. Pixel positions are recomputed from the
 * fractions and the current bounds at each use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bramerel.baseutils.utils.ImageUtils;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Two circular regions over the image, each with a handle icon on its rim. Centers are fractions
 * of bounds (0..1 on each axis). Radii are fractions of the image width only, so both circles
 * stay round on non-square images.
 */
public final class CropHandleView extends HandleTool {
    public Bitmap leftBottomBitmap;
    public Bitmap rightBottomBitmap;
    /**
     * Half the left icon's width, halved as an int, so a 45-pixel icon gives 22; it offsets both
     * icons when drawn and, times 1.5, sizes both hit boxes.
     */
    public float handleHalfSize;
    /**
     * Null until initialize, and only as current as the last updateHandlePositions call;
     * onTouchDown hit tests against it.
     */
    public RectF leftHandleBounds;
    public RectF rightHandleBounds;

    @Override
    public final void updateHandlePositions() {
        // Fraction to pixels: centre x 0.5 with bounds left 100 and width 800 gives 500, and a 0.1
        // radius gives 80.
        float centerXRight = leftCenter.x * bounds.width() + bounds.left;
        float centerYRight = leftCenter.y * bounds.height() + bounds.top;
        PointF topLeftRight = pointOnCircle(45, leftRadius * bounds.width());

        // Centred where draw places the left icon, at the pointOnCircle offset for 45, with a
        // half-size 1.5 times the one used to draw it.
        AppHelpers.setAroundCenter(leftHandleBounds,
                centerXRight + topLeftRight.x,
                centerYRight + topLeftRight.y,
                handleHalfSize * 1.5f);

        float centerXBottom = rightCenter.x * bounds.width() + bounds.left;
        float centerYBottom = rightCenter.y * bounds.height() + bounds.top;
        PointF topLeftBottom = pointOnCircle(0, rightRadius * bounds.width());

        AppHelpers.setAroundCenter(rightHandleBounds,
                centerXBottom + topLeftBottom.x,
                centerYBottom + topLeftBottom.y,
                handleHalfSize * 1.5f);
    }

    @Override
    public final void initialize() {
        leftBottomBitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_left_bottom);
        rightBottomBitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_right_bottom);

        handleHalfSize = leftBottomBitmap.getWidth() / 2;

        FilterPoint filterPoint = this.filterPoint;
        filterPoint.rotation = 0.0f;
        filterPoint.leftRadius = filterPoint.scaledRadius(0.08f);
        filterPoint.rotation = 0.0f;
        float rightRadius = filterPoint.rightRadius = filterPoint.scaledRadius(0.08f);
        float leftRadius = filterPoint.leftRadius;
        // Margin on each side so both circles sit centered with a 0.05 gap between them
        float margin = (1.0f - leftRadius * 2.0f - rightRadius * 2.0f - 0.05f) / 2.0f;
        // With both radii at 0.08 the margin is (1 - 0.16 - 0.16 - 0.05) / 2 = 0.315, so the
        // centres land at x 0.395 and 0.605 and the rims at 0.475 and 0.525.
        filterPoint.leftCenter.set(leftRadius + margin, 0.5f);
        filterPoint.rightCenter.set(1.0f - margin - filterPoint.rightRadius, 0.5f);
        // Must run before updateHandlePositions, which reads the fields it fills; the two rects
        // must also exist before that call.
        loadFromFilter();

        leftHandleBounds = new RectF();
        rightHandleBounds = new RectF();

        updateHandlePositions();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!hidden) {
            // Anything drawn past bounds after this point, such as a circle near an edge, is cut
            // off.
            canvas.clipRect(bounds);

            // Left handle
            {
                float centerX = leftCenter.x * bounds.width() + bounds.left;
                float centerY = leftCenter.y * bounds.height() + bounds.top;
                // The circle is drawn at this radius less half the stroke width, so a stroke
                // centred on the path ends at the radius that hit tests and onScale use.
                float radius = leftRadius * bounds.width();

                // vẽ hình tròn
                canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2f, paint);

                // vẽ icon xoay ở góc 45 độ
                PointF topLeft = pointOnCircle(45, radius);
                // Subtracting handleHalfSize on both axes puts a square icon's centre on the rim
                // point at 45.
                canvas.drawBitmap(
                        leftBottomBitmap,
                        centerX + topLeft.x - handleHalfSize,
                        centerY + topLeft.y - handleHalfSize,
                        paint
                );
            }

            // Right handle
            {
                float centerX = rightCenter.x * bounds.width() + bounds.left;
                float centerY = rightCenter.y * bounds.height() + bounds.top;
                float radius = rightRadius * bounds.width();

                canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2f, paint);

                PointF topLeft = pointOnCircle(0, radius);
                canvas.drawBitmap(
                        rightBottomBitmap,
                        centerX + topLeft.x - handleHalfSize,
                        centerY + topLeft.y - handleHalfSize,
                        paint
                );
            }
        }
    }

    @Override
    public final void onTouchDown(float x, float y) {
        loadFromFilter();

        float xl = leftCenter.x * bounds.width() + bounds.left;
        float yl = leftCenter.y * bounds.height() + bounds.top;
        float rl = leftRadius * bounds.width();
        float lg = GeometryUtils.distance(x, y, xl, yl);
        //Click right
        float xr = rightCenter.x * bounds.width() + bounds.left;
        float yr = rightCenter.y * bounds.height() + bounds.top;
        float rr = rightRadius * bounds.width();
        float rg = GeometryUtils.distance(x, y, xr, yr);


        // Order sets priority: icon boxes beat circle bodies, and where the circles overlap, a
        // touch inside both picks the right one (mode 1) before the left (mode 0).
        if (leftHandleBounds.contains(x, y)) {
            this.touchMode = 3;
            this.rotationAngle = 0.0f;

            updateRotation(x, y, xl, yl);
            // lastX and lastY start at the touch point in pixels; onMove adds each scaled delta to
            // them to follow the finger.
            this.lastX = x;
            this.lastY = y;
        } else if (rightHandleBounds.contains(x, y)) {
            this.touchMode = 5;
            this.rotationAngle = 0.0f;

            updateRotation(x, y, xr, yr);
            this.lastX = x;
            this.lastY = y;
        } else if (rg < rr) {
            this.touchMode = 1;
        } else if (lg < rl) {
            this.touchMode = 0;
        } else {
            this.touchMode = -1;
        }
    }

    @Override
    public final boolean onScale(float scaleFactor) {
        int w = bounds.width();
        int h = bounds.height();
        // Pixel limits: growth is refused past half the longer side, shrinking below 40 or 5% of
        // the shorter side. For bounds 1000 by 600 the radius stays within 40..500; 100 px times 6
        // would be 600, so it is left unchanged.
        int ml = Math.min(w, h);
        int lm = Math.max(w, h);

        if (touchMode == 3 || isLeftPointSelected()) {
            float newZ = leftRadius * scaleFactor;
            if (scaleFactor > 1.0f) {
                if (w * newZ > lm * 0.5f) return true;
            } else {
                if (w * newZ < 40 || w * newZ < ml * 0.05f) return true;
            }
            leftRadius = newZ;
            // True whenever a circle is targeted, even when a limit refused the change;
            // updateRotation compares radii to tell the two apart.
            return true;
        } else if (touchMode == 5 || touchMode == 1) {
            float newA = rightRadius * scaleFactor;
            if (scaleFactor > 1.0f) {
                if (w * newA > lm * 0.5f) return true;

            } else {
                if (w * newA < 40 || w * newA < ml * 0.05f) return true;
            }
            rightRadius = newA;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onMove(float dx, float dy) {
        int mode = touchMode;
        // In modes 3 and 5, dx and dy arrive as fractions of bounds; they are scaled to pixels,
        // added to lastX and lastY, and the circle resizes by the finger's distance from its
        // centre.
        if (mode == 3) {
            //left Handle
            float xl = leftCenter.x * bounds.width() + bounds.left;
            float yl = leftCenter.y * bounds.height() + bounds.top;
            // Update coordinates
            lastX += dx * bounds.width();
            lastY += dy * bounds.height();
            // Calculate rotation angle
            return updateRotation(lastX, lastY, xl, yl);
        } else if (mode == 5) {
            //right Handle
            float xr = rightCenter.x * bounds.width() + bounds.left;
            float yr = rightCenter.y * bounds.height() + bounds.top;
            // Update coordinates
            lastX += dx * bounds.width();
            lastY += dy * bounds.height();
            // Calculate rotation angle
            return updateRotation(lastX, lastY, xr, yr);
        } else if (isLeftPointSelected()) {
            // Each delta is cut so the centre stays within 0..1: x 0.95 with dx 0.1 gives nx 0.05
            // and lands on 1.0. Only the centre is limited, so part of the circle may lie outside
            // bounds.
            final float nx, ny;

            if (dx > 0) {
                if (leftCenter.x + dx > 1)
                    nx = 1 - leftCenter.x;
                else
                    nx = dx;
            } else {
                if (leftCenter.x + dx < 0)
                    nx = -1 * leftCenter.x;
                else
                    nx = dx;
            }

            if (dy > 0) {
                if (leftCenter.y + dy > 1)
                    ny = 1 - leftCenter.y;
                else
                    ny = dy;
            } else {
                if (leftCenter.y + dy < 0)
                    ny = -1 * leftCenter.y;
                else
                    ny = dy;
            }
            this.leftCenter.x += nx;
            this.leftCenter.y += ny;

            return true;
        } else if (this.touchMode == 1) {
            final float nx, ny;

            if (dx > 0) {
                if (rightCenter.x + dx > 1)
                    nx = 1 - rightCenter.x;
                else
                    nx = dx;
            } else {
                if (rightCenter.x + dx < 0)
                    nx = -1 * rightCenter.x;
                else
                    nx = dx;
            }

            if (dy > 0) {
                if (rightCenter.y + dy > 1)
                    ny = 1 - rightCenter.y;
                else
                    ny = dy;
            } else {
                if (rightCenter.y + dy < 0)
                    ny = -1 * rightCenter.y;
                else
                    ny = dy;
            }

            this.rightCenter.x += nx;
            this.rightCenter.y += ny;

            return true;
        }
        return false;
    }

    @Override
    public final void applyToModel() {
        filterPoint.leftCenter.set(leftCenter.x, leftCenter.y);
        this.filterPoint.leftRadius = this.leftRadius;
        this.filterPoint.rightCenter.set(this.rightCenter.x, this.rightCenter.y);
        this.filterPoint.rightRadius = this.rightRadius;
    }

    public final void loadFromFilter() {
        float xl = this.filterPoint.leftCenter.x;
        float yl = this.filterPoint.leftCenter.y;
        this.leftCenter.set(xl, yl);

        this.leftRadius = this.filterPoint.leftRadius;

        float xr = this.filterPoint.rightCenter.x;
        float yr = this.filterPoint.rightCenter.y;
        this.rightCenter.set(xr, yr);

        this.rightRadius = this.filterPoint.rightRadius;
    }

    /**
     * A drag of a circle's rim handle (touch modes 3 and 5): the circle's radius follows the
     * finger's distance from its centre (cx, cy), within onScale's limits. rotationAngle holds the
     * distance of the previous step; the 0 that onTouchDown puts there makes the first call only
     * record it. True when the radius changed.
     */
    public final boolean updateRotation(float x, float y, float cx, float cy) {
        float distance = GeometryUtils.distance(x, y, cx, cy);
        float previous = this.rotationAngle;
        this.rotationAngle = distance;
        if (previous <= 0.0f || distance <= 0.0f) {
            return false;
        }
        float left = this.leftRadius;
        float right = this.rightRadius;
        // Example: previous 100 px, now 120 px gives factor 1.2, and touchMode 3 or 5 tells
        // onScale which radius to change. The new distance is stored even when a limit refuses the
        // change, so later ratios start from the finger's current position.
        onScale(distance / previous);
        return left != this.leftRadius || right != this.rightRadius;
    }

    public CropHandleView(Context context, Rect imRect, FilterPoint filterPoint) {
        super(context, imRect, filterPoint);
    }
}
