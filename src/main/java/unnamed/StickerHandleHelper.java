/*
 * Computes where a text sticker's three corner handles sit and the touch quads around them. The
 * constructor fixes the handle size and radii; computeCornerPoints maps the top-left, top-right
 * and bottom-right corners through the sticker's transform, places one point a fixed screen
 * distance out along each diagonal and maps the points back into sticker space; computeHandles
 * builds rectangles around those points and maps them forward again as quads. Every Matrix taken
 * from MatrixPool is recycled before the method returns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.bramerel.baseutils.utils.ImageUtils;

import lornenor.pictureeditor.photoeditor.R;

public final class StickerHandleHelper {
    
    public final Context context;

    public final float controlRadius;

    public final float padding;

    public final float handleSize;
    /**
     * Shared by all instances and set only once the handle bitmap decodes, so the 28 dp fallback
     * leaves it at -1 and the next constructor tries the decode again.
     */
    public static float cachedHandleSize = -1f;
    public final float handleRadius;
    public final float hitRadius;

    /**
     * Copies m so the caller's matrix stays unchanged, adds a scale by invScale about anchor, and
     * maps the rectangle's corners in the order top-left, top-right, bottom-right, bottom-left.
     * With invScale 0.5 each mapped corner ends up half as far from anchor as m alone would put
     * it.
     */
    public static QuadShape transformRect(RectShape rect, Matrix m, PointF anchor, float invScale) {
        MatrixPool pool = MatrixPool.INSTANCE;
        Matrix matrix = pool.obtain();
        matrix.set(m);
        matrix.postScale(invScale, invScale, anchor.x, anchor.y);
        float l = rect.left, t = rect.top, r = rect.right, b = rect.bottom;
        float[] pts = {l, t, r, t, r, b, l, b};
        matrix.mapPoints(pts);
        QuadShape result = new QuadShape(
                new PointF(pts[0], pts[1]), new PointF(pts[2], pts[3]),
                new PointF(pts[4], pts[5]), new PointF(pts[6], pts[7])
        );
        pool.recycle(matrix);
        return result;
    }

    public StickerHandleHelper(Context context, float controlRadius) {

        this.context = context;
        this.padding = DensityUtils.dpToPx(context, 5.0f);

        float size = cachedHandleSize;
        if (size <= 0) {
            Bitmap bitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.mipmap.handle_delete);
            if (bitmap != null) {
                size = (float) bitmap.getWidth();
                cachedHandleSize = size;
            } else {
                size = DensityUtils.dpToPx(context, 28.0f);
            }
        }
        this.handleSize = size;
        // Example: a 48 px handle bitmap with 10 px padding gives handleRadius 34; a controlRadius
        // of 0 then falls back to 34, and hitRadius is 34 × 3 / 5 = 20.4.
        this.handleRadius = this.handleSize / 2.0f + this.padding;
        this.controlRadius = controlRadius > 0.0f ? controlRadius : this.handleRadius;
        this.hitRadius = (this.controlRadius * 3.0f) / 5.0f;
    }

    public final Tuple computeCornerPoints(TextSticker sticker) {
        Quadrilateral textPoints = sticker.textPoints;
        ScalableBounds topLeft = textPoints.topLeft;
        ScalableBounds topRight = textPoints.topRight;
        ScalableBounds bottomRight = textPoints.bottomRight;

        // Each corner is followed by a point handleRadius out from it diagonally in sticker space:
        // up-left, up-right and down-right.
        float[] pts = {
                topLeft.getX(), topLeft.getY(), topLeft.getX() - this.handleRadius, topLeft.getY() - this.handleRadius,
                topRight.getX(), topRight.getY(), topRight.getX() + this.handleRadius, topRight.getY() - this.handleRadius,
                bottomRight.getX(), bottomRight.getY(), bottomRight.getX() + this.handleRadius, bottomRight.getY() + this.handleRadius
        };

        MatrixPool pool = MatrixPool.INSTANCE;
        Matrix faceMatrix = pool.obtain();
        CommonUtils2.applyTransform(sticker, faceMatrix, CommonUtils2.toCenterPoint(sticker.textPoints));
        faceMatrix.mapPoints(pts);

        PointF rotationPoint = new PointF(pts[2], pts[3]);
        PointF deletePoint = new PointF(pts[6], pts[7]);
        PointF editPoint = new PointF(pts[10], pts[11]);

        // Mapping can stretch or shrink those diagonal offsets, so each handle point is reset to
        // handleRadius × √2 from its mapped corner along the same line; with handleRadius 34 that
        // is about 48.1 px whatever the transform did.
        float moveDistance = (float) Math.sqrt((float) Math.pow(this.handleRadius, 2.0) + (float) Math.pow(this.handleRadius, 2.0));
        moveTowards(rotationPoint, pts[0], pts[1], moveDistance);
        moveTowards(deletePoint, pts[4], pts[5], moveDistance);
        moveTowards(editPoint, pts[8], pts[9], moveDistance);

        // Inverting the same matrix takes the adjusted points back into sticker space, which is
        // where computeHandles expects them.
        Matrix invView = pool.obtain();
        invView.set(faceMatrix);
        invView.invert(invView);

        float[] invPts = {rotationPoint.x, rotationPoint.y, deletePoint.x, deletePoint.y, editPoint.x, editPoint.y};
        invView.mapPoints(invPts);

        Tuple result = new Tuple(
                new PointF(invPts[0], invPts[1]),
                new PointF(invPts[2], invPts[3]),
                new PointF(invPts[4], invPts[5]),
                RectShape.EMPTY, RectShape.EMPTY, RectShape.EMPTY
        );
        
        pool.recycle(faceMatrix);
        pool.recycle(invView);
        
        return result;
    }

    /**
     * Builds one width×height rectangle per handle point, pads its two outer sides, and moves its
     * inner corner (the one facing the sticker) to offset from the point along that corner's
     * direction. offset is 0.7 of half the diagonal, so 40×40 gives about 19.8. The result holds
     * the three mapped points and three quads scaled by 1/mScale about them.
     */
    public static Tuple computeHandles(StickerHandleHelper helper, TextSticker sticker, float width, float height) {
        float pad = helper.padding;
        Tuple points = helper.computeCornerPoints(sticker);
        PointF rotationCenter = (PointF) points.first;
        PointF resizeCenter = (PointF) points.second;
        PointF deleteCenter = (PointF) points.third;

        float inset = 0.7f;
        float diagonal = (float) Math.sqrt((float) Math.pow(width, 2.0) + (float) Math.pow(height, 2.0));
        float offset = (diagonal / 2) * inset;

        RectF rectA = RectUtils.rectAround(rotationCenter, width, height);
        rectA.left -= pad;
        rectA.top -= pad;
        PointF endA = new PointF(rectA.right, rectA.bottom);
        moveTowards(endA, rotationCenter.x, rotationCenter.y, offset);
        rectA.right = endA.x;
        rectA.bottom = endA.y;
        RectShape shapeA = new RectShape(rectA.left, rectA.top, rectA.right, rectA.bottom);

        RectF rectB = RectUtils.rectAround(resizeCenter, width, height);
        rectB.top -= pad;
        rectB.right += pad;
        PointF endB = new PointF(rectB.left, rectB.bottom);
        moveTowards(endB, resizeCenter.x, resizeCenter.y, offset);
        rectB.left = endB.x;
        rectB.bottom = endB.y;
        RectShape shapeB = new RectShape(rectB.left, rectB.top, rectB.right, rectB.bottom);

        RectF rectC = RectUtils.rectAround(deleteCenter, width, height);
        rectC.right += pad;
        rectC.bottom += pad;
        PointF endC = new PointF(rectC.left, rectC.top);
        moveTowards(endC, deleteCenter.x, deleteCenter.y, offset);
        rectC.left = endC.x;
        rectC.top = endC.y;
        RectShape shapeC = new RectShape(rectC.left, rectC.top, rectC.right, rectC.bottom);

        MatrixPool pool = MatrixPool.INSTANCE;
        Matrix m = pool.obtain();
        CommonUtils2.applyTransform(sticker, m, CommonUtils2.toCenterPoint(sticker.textPoints));

        PointF rotPt = AbstractValueDecoder.mapPoint(m, rotationCenter);
        PointF resPt = AbstractValueDecoder.mapPoint(m, resizeCenter);
        PointF delPt = AbstractValueDecoder.mapPoint(m, deleteCenter);

        Tuple hitAreas = new Tuple(
                rotPt, resPt, delPt,
                transformRect(shapeA, m, rotPt, 1.0f / sticker.mScale),
                transformRect(shapeB, m, resPt, 1.0f / sticker.mScale),
                transformRect(shapeC, m, delPt, 1.0f / sticker.mScale)
        );

        pool.recycle(m);
        return hitAreas;
    }

    /**
     * Places target exactly distance from the start along the start-to-target direction, which may
     * move it farther out or closer in. Example: start (0, 0), target (3, 4) and distance 10 give
     * (6, 8). A target on the start point has no direction and is left as it is.
     */
    public static void moveTowards(PointF target, float startX, float startY, float distance) {
        float dx = target.x - startX;
        float dy = target.y - startY;
        float dist = (float)Math.sqrt(dy * dy + dx * dx);
        if (dist == 0.0f) {
            return;
        }
        target.set(dx / dist * distance + startX, dy / dist * distance + startY);
    }
}
