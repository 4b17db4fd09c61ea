/*
 * Each draw puts a rounded bracket on the four corners of every face box in the crop parameters'
 * detection result. Boxes go from source-image pixels into the tool's bounds, then through a
 * matrix built from the graphic item's translate and scale, so the brackets follow the image's pan
 * and zoom.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Draws rounded corner brackets around each detected face. All touch callbacks do nothing, and
 * onMove never consumes an event.
 */
public final class CropCornerDrawer extends HandleTool {
    @Override
    public final void applyToModel() {

    }

    @Override
    public final void onTouchUp() {

    }

    @Override
    public final void onTouchDown(float x, float y) {

    }

    @Override
    public final boolean onMove(float x, float y) {
        return false;
    }

    @Override
    public final void onCancel() {

    }

    public CropCornerDrawer(Context context, Rect rect, CropParams cropParams) {
        super(context, rect, cropParams);
    }

    @Override
    public final void draw(Canvas canvas) {

        if (cropParams.detectResult == null || cropParams.detectResult.bodies == null) {
            return;
        }
        ArrayList<BodyInfo> pts = cropParams.detectResult.bodies;
        // Brackets appear only when there are at least two bodies; a single body draws nothing.
        if (pts == null || pts.size() <= 1) {
            return;
        }
        final int viewWidth = canvas.getWidth();
        final int viewHeight = canvas.getHeight();

        // The matrix is reset on every draw so earlier pan and zoom don't compound. The shift is
        // applied first, then the zoom about the view centre, and a translate value of 1 moves by
        // half the view's width or height.
        Matrix matrix = this.matrix;
        matrix.reset();
        matrix.postTranslate(
                viewWidth * graphicItem.mTranslateX / 2,
                viewHeight * graphicItem.mTranslateY / 2);
        matrix.postScale(graphicItem.mScale, graphicItem.mScale, viewWidth / 2.0f, viewHeight / 2.0f);

        // Dividing by these turns each edge into a 0-to-1 fraction. The division is done in float,
        // so a size of 0 gives infinite or NaN coordinates rather than an exception.
        int srcWidth = cropParams.imageWidth;
        int srcHeight = cropParams.imageHeight;

        for (BodyInfo facePoint : cropParams.detectResult.bodies) {
            if (facePoint.faceRect == null) {
                continue;
            }

            Rect faceRect = facePoint.faceRect;

            // Example: left 200 in a 1000-px-wide image, with bounds 500 wide starting at x 40,
            // gives 200/1000×500+40 = 140.
            float left = faceRect.left;
            left *= 1;
            left /= srcWidth;
            left *= bounds.width();
            left += bounds.left;

            float top = faceRect.top;
            top *= 1;
            top /= srcHeight;
            top *= bounds.height();
            top += bounds.top;

            float right = faceRect.right;
            right *= 1;
            right /= srcWidth;
            right *= bounds.width();
            right += bounds.left;

            float bottom = faceRect.bottom;
            bottom *= 1;
            bottom /= srcHeight;
            bottom *= bounds.height();
            bottom += bounds.top;

            float[] buf = new float[4];
            // mapPoints reads the four floats as two points, so buf holds the mapped left, top,
            // right and bottom.
            matrix.mapPoints(buf, new float[]{left, top, right, bottom});

            // The primary body is matched by reference and gets the selected paint.
            Paint paint = (facePoint == cropParams.detectResult.primary ? selectedPaint : normalPaint);

            // Both sides are truncated to int before the smaller is taken. With radius 30 and a
            // shorter side of 60 px, arcRadius becomes 60/3 = 20.
            float min = Math.min((int) (buf[2] - buf[0]), (int)(buf[3] - buf[1]));
            float arcRadius = radius;
            if (min < arcRadius * 3) {
                arcRadius = min / 3;
            }

            // When zoomed out, brackets shrink with the scale but stay at least 3 px: 20 at scale
            // 0.1 gives 2, which is raised to 3.
            if (graphicItem.mScale < 1) {
                arcRadius = Math.max(arcRadius * graphicItem.mScale, 3);
            }

            // 1st
            canvas.drawArc(
                    buf[0],
                    buf[1],
                    buf[0] + arcRadius,
                    buf[1] + arcRadius,
                    180,
                    90,
                    false,
                    paint
            );

            // The arc's oval is arcRadius across, so the arc ends arcRadius/2 from the corner.
            // Each leg starts at arcRadius/2.2, just inside that end so no gap shows, and runs to
            // 1.1×arcRadius; with arcRadius 20 that is about 9.1 to 22 px.
            canvas.drawLine(
                    buf[0] + arcRadius / 2.2f,
                    buf[1],
                    buf[0] + arcRadius * 1.1f,
                    buf[1],
                    paint
            );
            canvas.drawLine(
                    buf[0],
                    buf[1] + arcRadius / 2.2f,
                    buf[0],
                    buf[1] + arcRadius * 1.1f,
                    paint
            );

            // 2nd
            canvas.drawArc(
                    buf[2] - arcRadius,
                    buf[1],
                    buf[2],
                    buf[1] + arcRadius,
                    270,
                    90,
                    false,
                    paint
            );

            // Top-right corner: canvas angles run clockwise from 3 o'clock, so 270 points straight
            // up. The legs run left and down from the corner.
            canvas.drawLine(
                    buf[2] - arcRadius * 1.1f,
                    buf[1],
                    buf[2] - arcRadius / 2.2f,
                    buf[1],
                    paint
            );
            canvas.drawLine(
                    buf[2],
                    buf[1] + arcRadius / 2.2f,
                    buf[2],
                    buf[1] + arcRadius * 1.1f,
                    paint
            );

            // 3rd
            canvas.drawArc(
                    buf[2] - arcRadius,
                    buf[3] - arcRadius,
                    buf[2],
                    buf[3],
                    0,
                    90,
                    false,
                    paint
            );

            // Bottom-right corner: the arc turns from pointing right to pointing down, and the
            // legs run left and up.
            canvas.drawLine(
                    buf[2] - arcRadius * 1.1f,
                    buf[3],
                    buf[2] - arcRadius / 2.2f,
                    buf[3],
                    paint
            );
            canvas.drawLine(
                    buf[2],
                    buf[3] - arcRadius / 2.2f,
                    buf[2],
                    buf[3] - arcRadius * 1.1f,
                    paint
            );

            // 4th
            canvas.drawArc(
                    buf[0],
                    buf[3] - arcRadius,
                    buf[0] + arcRadius,
                    buf[3],
                    90,
                    90,
                    false,
                    paint
            );
            // Bottom-left corner: the arc turns from pointing down to pointing left, and the legs
            // run right and up.
            canvas.drawLine(
                    buf[0] + arcRadius / 2.2f,
                    buf[3],
                    buf[0] + arcRadius * 1.1f,
                    buf[3],
                    paint
            );
            canvas.drawLine(
                    buf[0],
                    buf[3] - arcRadius / 2.2f,
                    buf[0],
                    buf[3] - arcRadius * 1.1f,
                    paint
            );
        }
    }

}
