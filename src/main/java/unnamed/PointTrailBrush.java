/*
 * Lays a trail of round dots for a doodle stroke. onDown clears the trail and lays the first dot,
 * onMove fills in dots at a fixed spacing measured from the last dot, and draw paints every stored
 * dot on each redraw. setColor and copy keep the paint and the point list in step with the brush.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * The dotted doodle brush (tool code 2): lays round dots along the finger, one every one and a
 * half dot widths, in the brush colour.
 */
public final class PointTrailBrush extends BaseBrush {
    public float scale = 1.0f;
    /** When the last dot was laid (uptime ms). */
    public long lastTime;
    public Paint brushPaint;
    public ArrayList<PointF> points;

    public PointTrailBrush(int width, int height) {
        super(width, height);
        brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brushPaint.setColor(color);
        points = new ArrayList<>();
    }

    @Override
    public boolean onDown(float x, float y) {
        super.onDown(x, y);
        points.clear();
        addDot(x, y);
        return true;
    }

    @Override
    public boolean onMove(float x, float y, float lastX, float lastY) {
        super.onMove(x, y, lastX, lastY);
        PointF last = points.isEmpty() ? null : points.get(points.size() - 1);
        // The list is empty only when no onDown came first, so the move then starts the trail.
        if (last == null) {
            addDot(x, y);
            return true;
        }
        // The 2 px floor keeps the spacing above zero when the stroke width is zero. Example:
        // width 10 and scale 1 give 15; a 40 px move lays dots at 15 and 30, and the next move
        // measures from 30.
        float spacing = Math.max(2.0f, strokeWidth * scale * 1.5f);
        float dx = x - last.x;
        float dy = y - last.y;
        float distance = (float) Math.hypot(dx, dy);
        if (distance < spacing) {
            // No dot is laid here, and the last dot stays the anchor, so short moves add up until
            // they reach the spacing.
            return false;
        }
        // Dots fall at equal steps on the way, so a fast finger leaves no gaps.
        int steps = (int) (distance / spacing);
        for (int i = 1; i <= steps; i++) {
            addDot(last.x + dx * i * spacing / distance, last.y + dy * i * spacing / distance);
        }
        return true;
    }

    private void addDot(float x, float y) {
        points.add(new PointF(x, y));
        lastTime = SystemClock.uptimeMillis();
    }

    @Override
    public void draw(Canvas canvas, Path path) {
        // The dot's diameter equals the scaled stroke width.
        float radius = strokeWidth * scale / 2.0f;
        for (PointF point : points) {
            canvas.drawCircle(point.x, point.y, radius, brushPaint);
        }
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        brushPaint.setColor(this.color);
    }

    @Override
    public BaseBrush copy() {
        // The copy gets its own Paint and PointF objects, so changing it leaves the original's
        // dots untouched.
        PointTrailBrush brush = (PointTrailBrush) super.copy();
        brush.brushPaint = new Paint(brushPaint);
        brush.points = new ArrayList<>();
        for (PointF point : points) {
            brush.points.add(new PointF(point.x, point.y));
        }
        return brush;
    }
}
