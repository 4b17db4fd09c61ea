package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Path;

/**
 * The dashed doodle brush (tool code 5): the finger's path drawn in dashes. The dash and gap
 * lengths (dashIntervals) are for a 20 px line and grow with wider lines, so the dashes keep their
 * look.
 */
public final class DashBrush extends BaseBrush {
    public float[] dashIntervals = {40.0f, 42.0f};

    public DashBrush(int width, int height) {
        super(width, height);
    }

    @Override
    public void draw(Canvas canvas, Path path) {
        float factor = Math.max(1.0f, strokeWidth / 20.0f);
        float[] intervals = new float[dashIntervals.length];
        for (int i = 0; i < intervals.length; i++) {
            intervals[i] = dashIntervals[i] * factor;
        }
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setPathEffect(new DashPathEffect(intervals, 0.0f));
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public BaseBrush copy() {
        DashBrush brush = (DashBrush) super.copy();
        brush.dashIntervals = dashIntervals.clone();
        return brush;
    }
}
