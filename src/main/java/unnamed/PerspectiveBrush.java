package unnamed;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextPaint;
import android.view.ViewConfiguration;

import java.util.LinkedList;

/**
 * The ribbon doodle brush (tool code 104): the finger's path drawn as a flat ribbon seen tilted
 * away (a camera turned about the x axis), so its width follows the direction: full across
 * vertical runs, foreshortened across horizontal ones. A new segment starts once the finger has
 * moved half the touch slop.
 */
public final class PerspectiveBrush extends BaseBrush {
    /** How far the ribbon is tilted away, degrees. */
    public static final float TILT = 60.0f;
    public float scale = 1.0f;
    public Matrix matrix = new Matrix();
    /** The brush colour, for the segments. */
    public int[] colorHolder = new int[1];
    /** The direction of the last segment, degrees; -1 before the first. */
    public float lastAngle = -1.0f;
    public Camera camera = new Camera();
    public LinkedList<PointF> segments = new LinkedList<>();
    public ViewConfiguration config;
    public TextPaint brushPaint;

    public PerspectiveBrush(int width, int height) {
        super(width, height);
    }

    @Override
    public boolean buildsPath() {
        return false;
    }

    @Override
    public boolean onDown(float x, float y) {
        super.onDown(x, y);
        segments.clear();
        segments.add(new PointF(x, y));
        lastAngle = -1.0f;
        return true;
    }

    @Override
    public boolean onMove(float x, float y, float lastX, float lastY) {
        super.onMove(x, y, lastX, lastY);
        PointF last = segments.isEmpty() ? null : segments.getLast();
        float step = config != null ? config.getScaledTouchSlop() / 2.0f : 4.0f;
        if (last != null && Math.hypot(x - last.x, y - last.y) < step) {
            return false;
        }
        if (last != null) {
            lastAngle = (float) Math.toDegrees(Math.atan2(y - last.y, x - last.x));
        }
        segments.add(new PointF(x, y));
        return true;
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        colorHolder[0] = this.color;
    }

    /** The ribbon's width across a segment of the given direction. */
    public final float widthAt(float degrees) {
        camera.save();
        camera.rotateX(TILT);
        camera.getMatrix(matrix);
        camera.restore();
        double radians = Math.toRadians(degrees);
        float half = strokeWidth * scale / 2.0f;
        // the ribbon's cross direction (normal of the segment), through the tilted view
        float[] normal = {(float) -Math.sin(radians) * half, (float) Math.cos(radians) * half};
        matrix.mapVectors(normal);
        return Math.max(1.0f, 2.0f * (float) Math.hypot(normal[0], normal[1]));
    }

    @Override
    public void draw(Canvas canvas, Path path) {
        if (brushPaint == null || segments.size() < 2) {
            return;
        }
        brushPaint.setColor(colorHolder[0] != 0 ? colorHolder[0] : color);
        PointF previous = null;
        for (PointF point : segments) {
            if (previous != null) {
                float degrees = (float) Math.toDegrees(Math.atan2(point.y - previous.y, point.x - previous.x));
                brushPaint.setStrokeWidth(widthAt(degrees));
                canvas.drawLine(previous.x, previous.y, point.x, point.y, brushPaint);
            }
            previous = point;
        }
    }

    @Override
    public BaseBrush copy() {
        PerspectiveBrush brush = (PerspectiveBrush) super.copy();
        brush.matrix = new Matrix();
        brush.camera = new Camera();
        brush.colorHolder = colorHolder.clone();
        brush.segments = new LinkedList<>();
        for (PointF point : segments) {
            brush.segments.add(new PointF(point.x, point.y));
        }
        if (brushPaint != null) {
            brush.brushPaint = new TextPaint(brushPaint);
        }
        return brush;
    }
}
