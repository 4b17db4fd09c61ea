/*
 * An eraser brush that removes pixels from the doodle layer with DST_OUT. Both the dragged stroke
 * and the tap spot use it. onDown remembers where the touch began. draw then chooses between
 * stroking the path and stamping a disc at that point, which covers the case where the finger
 * never moved.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The doodle eraser (tool code 102): the finger's path cuts the drawing away (destination out),
 * a tap a round spot of the line's width.
 */
public final class MotionBlurBrush extends BaseBrush {
    public static final PorterDuffXfermode STROKE_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public Paint erasePaint;
    public PointF downPoint;

    public MotionBlurBrush(int width, int height) {
        super(width, height);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setXfermode(STROKE_XFERMODE);
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paint keeps its default fill style, so the tap mark is a solid disc rather than a
        // ring.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public boolean isEraser() {
        return true;
    }

    @Override
    public boolean onDown(float x, float y) {
        super.onDown(x, y);
        downPoint = new PointF(x, y);
        return true;
    }

    @Override
    public void draw(Canvas canvas, Path path) {
        PathMeasure measure = PathMeasures.getPathMeasure(path);
        // A tap leaves a path of length zero, and stroking it would erase nothing. In that case a
        // disc is drawn at the down point instead. With no down point yet, the path is stroked as
        // it is.
        if (measure.getLength() > 0.0f || downPoint == null) {
            // The width is set on every draw, so a width change made since the last draw takes
            // effect.
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, strokePaint);
            return;
        }
        // The radius is half the stroke width, so the disc matches the line's thickness; e.g.
        // width 40 gives radius 20.
        canvas.drawCircle(downPoint.x, downPoint.y, strokeWidth / 2.0f, erasePaint);
    }

    @Override
    public BaseBrush copy() {
        MotionBlurBrush brush = (MotionBlurBrush) super.copy();
        // The copy gets its own paint and point, so changing one brush leaves the other as it was.
        brush.erasePaint = new Paint(erasePaint);
        if (downPoint != null) {
            brush.downPoint = new PointF(downPoint.x, downPoint.y);
        }
        return brush;
    }
}
