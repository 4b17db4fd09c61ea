/*
 * Draws the selection frame of a sticker. When the test preference is on, a debug overlay is drawn
 * first in the canvas's current coordinates: the mapped quad, its bounding boxes, handle shapes
 * from StickerHandleHelper, and the sticker transform applied to its unmapped box. Then the canvas
 * matrix is set from the sticker's pre-matrix. The outline, four corner circles and any enabled
 * control-button bitmaps are drawn with the paints, path and bitmaps of the StickerFramePainter in
 * state.handler, which are changed on every call. Matrices are borrowed from MatrixPool and
 * returned right after use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class CropOverlayDrawer implements Track {

    /**
     * Supplies the context and renderer, and in handler the StickerFramePainter whose paints, path
     * and bitmaps the main part draws with.
     */
    public final Solver state;
    public final TextSticker cropper;
    /**
     * Debug sizes are divided by this, and main widths go through strokeWidth, which also divides
     * by it; e.g. a 20 border becomes 10 at scale 2.
     */
    public final float scale;

    public CropOverlayDrawer(float scale, Solver state, TextSticker cropper) {
        this.state = state;
        this.cropper = cropper;
        this.scale = scale;
    }


    @Override
    public final void draw(Canvas canvas) {
        SwapTextureInfo canvasFilter = state.renderer.getCanvasFilter();
        Context context = (Context) state.context;
        // The debug overlay is only drawn when the bound-position test flag is enabled
        Solver debugState;
        if (!Preferences.getBoolean("TEST_BOUND_POSITION_DRAWER")) {
            debugState = null;
        } else {
            debugState = new Solver(context, 14);
        }
        TextSticker sticker = this.cropper;
        if (debugState != null) {
            StickerHandleHelper handleHelper = (StickerHandleHelper) debugState.handler;
            // At scale 2 the border is 10 and aw is 5. aw is the radius of the small centre dots,
            // and border is the radius of the yellow transformed-centre dot.
            float border = 20 / scale;
            float aw = border / 2;
            Paint paint = (Paint) debugState.detector;
            paint.setStyle(Paint.Style.STROKE);

            ScalableBounds[] cornerBounds = new ScalableBounds[4];
            // The red outline of the mapped quad joins its corners in order: top-left, top-right,
            // bottom-right, bottom-left.
            Quadrilateral textPoints = sticker.computeMappedQuad();
            ScalableBounds topLeft = textPoints.topLeft;
            ScalableBounds bottomLeft = textPoints.bottomLeft;
            ScalableBounds topRight = textPoints.topRight;
            ScalableBounds bottomRight = textPoints.bottomRight;
            paint.setColor(Color.RED);
            Path quadPath = new Path();
            quadPath.moveTo(topLeft.offsetX, topLeft.offsetY);
            quadPath.lineTo(topRight.offsetX, topRight.offsetY);
            quadPath.lineTo(bottomRight.offsetX, bottomRight.offsetY);
            quadPath.lineTo(bottomLeft.offsetX, bottomLeft.offsetY);
            quadPath.close();
            canvas.drawPath(quadPath, paint);

            // The light grey rectangle is the axis-aligned box around the mapped quad.
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(CommonUtils2.getBoundingRect(textPoints), paint);

            paint.setColor(Color.GRAY);
            RectF rect = CommonUtils2.getBoundingRect(textPoints);
            // The four corners of that box, kept as ScalableBounds tied to the quad, set the size
            // of the grey box drawn below.
            cornerBounds[0] = new ScalableBounds(textPoints, TopLeft.INSTANCE, rect.left, rect.top);
            cornerBounds[1] = new ScalableBounds(textPoints, TopRight.INSTANCE, rect.right, rect.top);
            cornerBounds[2] = new ScalableBounds(textPoints, BottomRightCorner.INSTANCE, rect.right, rect.bottom);
            cornerBounds[3] = new ScalableBounds(textPoints, BottomLeftCorner.INSTANCE, rect.left, rect.bottom);
            List<ScalableBounds> cornerList = ArraysKt.asList(cornerBounds);
            ScalableBounds centroid = textPoints.centroid();
            float cx = centroid.getX();
            float cy = centroid.getY();
            // The grey box is centred on the quad's centroid. w and h are twice the farthest
            // corner distances, so the box reaches every bounding-box corner. One side is then
            // grown to match the bounding box's aspect ratio. E.g. a 100x50 box (ratio 2) with w
            // 120 and h 50: 2 > 2.4 is false, so h becomes 120 / 2 = 60.
            float w = 0.0F, h = 0.0F;
            for (ScalableBounds corner : cornerList) {
                w = Math.max(w, Math.abs(corner.offsetX - cx));
                h = Math.max(h, Math.abs(corner.offsetY - cy));
            }
            w *= 2;
            h *= 2;
            float boxW = rect.width();
            float boxH = rect.height();
            float boxRatio = boxW / boxH;
            if (boxRatio > w / h) {
                w = h * boxRatio;
            } else h = w / boxRatio;
            canvas.drawRect(new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2), paint);

            paint.setColor(Color.GREEN);
            // Green squares sit on the four mapped corners, with a centre dot of radius aw. Square
            // size is twice controlRadius divided by scale.
            float halfSize = handleHelper.controlRadius / scale * 2.0F;
            canvas.drawRect(ScalableBounds.rectOf(topLeft, halfSize, halfSize), paint);
            canvas.drawRect(ScalableBounds.rectOf(topRight, halfSize, halfSize), paint);
            canvas.drawRect(ScalableBounds.rectOf(bottomLeft, halfSize, halfSize), paint);
            canvas.drawRect(ScalableBounds.rectOf(bottomRight, halfSize, halfSize), paint);
            PointF center = CommonUtils2.toCenterPoint(textPoints);
            canvas.drawCircle(center.x, center.y, aw, paint);
            float controlSize = handleHelper.controlRadius / scale * 2.0F;
            paint.setStyle(Paint.Style.STROKE);
            // computeHandles returns a tuple whose fourth, fifth and sixth items are QuadShapes;
            // these are drawn as outlines.
            Tuple handles = StickerHandleHelper.computeHandles(handleHelper, sticker, controlSize, controlSize);
            QuadShape path1 = (QuadShape) handles.fourth;
            Path path2 = path1.toPath();
            canvas.drawPath(path2, paint);
            QuadShape path3 = (QuadShape) handles.fifth;
            canvas.drawPath(path3.toPath(), paint);
            QuadShape thirdPath = (QuadShape) handles.sixth;
            canvas.drawPath(thirdPath.toPath(), paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLUE);
            paint.setColor(Color.CYAN);
            // A cyan dot marks the point stored at indices 4 and 5 of mSrcPosition.
            canvas.drawCircle(sticker.mSrcPosition[4], sticker.mSrcPosition[5], aw, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.YELLOW);
            // Yellow: the corners and centre of the box around the unmapped textPoints are mapped
            // through the sticker's transform about that centre. They are then drawn as a quad
            // plus a filled dot of radius border.
            RectF rect1 = CommonUtils2.getBoundingRect(sticker.textPoints);
            float[] points = {
                    rect1.left, rect1.top,
                    rect1.left + rect1.width(), rect1.top,
                    rect1.left + rect1.width(), rect1.top + rect1.height(),
                    rect1.left, rect1.top + rect1.height(),
                    rect1.centerX(), rect1.centerY()
            };

            MatrixPool pool = MatrixPool.INSTANCE;
            Matrix saveState = pool.obtain();
            CommonUtils2.applyTransform(sticker, saveState, CommonUtils2.toCenterPoint(sticker.textPoints));
            saveState.mapPoints(points);

            // The pooled matrix goes back right after mapPoints, since the points already hold
            // their mapped values.
            pool.recycle(saveState);
            Path path4 = new Path();
            path4.moveTo(points[0], points[1]);
            path4.lineTo(points[2], points[3]);
            path4.lineTo(points[4], points[5]);
            path4.lineTo(points[6], points[7]);
            path4.close();
            canvas.drawPath(path4, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(points[8], points[9], border, paint);
        }
        StickerFramePainter feedbackHelper = (StickerFramePainter) state.handler;

        MatrixPool matrixPool = MatrixPool.INSTANCE;
        // Canvas.setMatrix copies the matrix values, so the pooled matrix can be recycled at once.
        // Everything below is drawn in the sticker's pre-matrix coordinates.
        Matrix cropRotateMatrix = matrixPool.obtain();
        CommonUtils2.buildPreMatrix(sticker, cropRotateMatrix);
        canvas.setMatrix(cropRotateMatrix);
        matrixPool.recycle(cropRotateMatrix);
        Quadrilateral textPoints = sticker.textPoints;
        // This factor (1 / scale / mScale) is applied to every width and radius below. E.g. scale
        // 2 and mScale 0.5 give 1.0; scale 2 and mScale 2 give 0.25.
        float strokeWidth = 1.0F / scale / sticker.mScale;
        Context helperContext = (Context) feedbackHelper.context;
        // Outline widths use the smaller of 1dp and 2px, then multiply by strokeWidth. At density
        // 3, 1dp is 3px, so 2 is used.
        float h = DensityUtils.dpToPx(helperContext, 1.0F);
        float lineWidth = 2.0F;

        Paint shadowPaint = (Paint) feedbackHelper.outlinePaint;
        shadowPaint.setStrokeWidth(Math.min(h, lineWidth) * strokeWidth);

        Paint shadowBorderPaint = (Paint) feedbackHelper.shadowPaint;
        shadowBorderPaint.setStrokeWidth(Math.min(h, lineWidth) * strokeWidth);

        // The painter's shared path is reset and reused: first for the closed outline top-left,
        // top-right, bottom-right, bottom-left, then for the corner circles.
        Path path = (Path) feedbackHelper.path;
        path.reset();
        ScalableBounds cPoint = textPoints.topLeft;
        ScalableBounds bPoint = textPoints.bottomLeft;
        ScalableBounds dPoint = textPoints.bottomRight;
        ScalableBounds aPoint = textPoints.topRight;
        ScalableBounds firstPoint = textPoints.topLeft;
        path.moveTo(cPoint.getX(), firstPoint.getY());
        path.lineTo(aPoint.getX(), aPoint.getY());
        path.lineTo(dPoint.getX(), dPoint.getY());
        path.lineTo(bPoint.getX(), bPoint.getY());
        path.lineTo(firstPoint.getX(), firstPoint.getY());

        // The painter's shadowPaint stroke is drawn first, and its outlinePaint on top of it.
        canvas.drawPath(path, shadowBorderPaint);
        canvas.drawPath(path, shadowPaint);

        StickerHandleHelper controlHandle = (StickerHandleHelper) feedbackHelper.controlHandle;
        // padding is the scaled circle radius, and the rect passed to fillCenteredRect is twice
        // that. Each circle is centred on that rect's centre, and cropBox is overwritten for each
        // of the four corners.
        float padding = controlHandle.padding * strokeWidth;
        path.reset();
        RectF cropBox = new RectF();
        float controlSize = padding * 2;

        firstPoint.fillCenteredRect(cropBox, controlSize, controlSize);
        float cx = cropBox.centerX();
        float cy = cropBox.centerY();
        Path.Direction pathDirection = Path.Direction.CW;

        path.addCircle(cx, cy, padding, pathDirection);
        aPoint.fillCenteredRect(cropBox, controlSize, controlSize);
        float cx1 = cropBox.centerX();
        float cy1 = cropBox.centerY();
        path.addCircle(cx1, cy1, padding, pathDirection);

        dPoint.fillCenteredRect(cropBox, controlSize, controlSize);
        float cx2 = cropBox.centerX();
        float cy2 = cropBox.centerY();
        path.addCircle(cx2, cy2, padding, pathDirection);

        bPoint.fillCenteredRect(cropBox, controlSize, controlSize);
        float cx3 = cropBox.centerX();
        float cy3 = cropBox.centerY();
        path.addCircle(cx3, cy3, padding, pathDirection);
        Paint controlPaint = (Paint) feedbackHelper.circleHandlerPaint;

        // The circles are filled with circleHandlerPaint, then drawn again with accentPaint at a
        // 1dp-based width to form their border.
        canvas.drawPath(path, controlPaint);
        Paint circleBorderPaint = (Paint) feedbackHelper.accentPaint;
        circleBorderPaint.setStrokeWidth(DensityUtils.dpToPx(helperContext, 1.0F) * strokeWidth);
        canvas.drawPath(path, circleBorderPaint);

        ControlBtnVisible flags = sticker.textStyle.mControlBtnVisible;
        // With no button enabled, the method ends before computeCornerPoints runs.
        if (!(flags.delete || flags.flip || flags.rotate)) {
            return;
        }

        // The tuple's first, second and third points place the delete, flip and rotate bitmaps.
        Tuple pair = controlHandle.computeCornerPoints(sticker);

        if (flags.rotate) {
            Bitmap bitmap = (Bitmap) feedbackHelper.thirdBitmap;
            feedbackHelper.drawBitmap(canvas, bitmap, (PointF) pair.third, strokeWidth);
        }
        if (flags.delete) {
            Bitmap bitmap = (Bitmap) feedbackHelper.firstBitmap;
            feedbackHelper.drawBitmap(canvas, bitmap, (PointF) pair.first, strokeWidth);
        }

        if (flags.flip) {
            Bitmap bitmap = (Bitmap) feedbackHelper.secondBitmap;
            feedbackHelper.drawBitmap(canvas, bitmap, (PointF) pair.second, strokeWidth);

        }
    }
}
