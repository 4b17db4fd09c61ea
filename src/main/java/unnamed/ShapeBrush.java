package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * The shape doodle brush (tool code 105): an oval outlined between the point where the finger
 * went down and where it is now.
 */
public final class ShapeBrush extends BaseBrush {
    public PointF startPoint;
    public final RectF bounds = new RectF();

    public ShapeBrush(int width, int height) {
        super(width, height);
    }

    @Override
    public boolean buildsPath() {
        return false;
    }

    @Override
    public boolean onDown(float x, float y) {
        super.onDown(x, y);
        path.reset();
        startPoint = new PointF(x, y);
        return true;
    }

    @Override
    public boolean onMove(float x, float y, float lastX, float lastY) {
        super.onMove(x, y, lastX, lastY);
        if (startPoint == null) {
            return false;
        }
        bounds.set(Math.min(startPoint.x, x), Math.min(startPoint.y, y), Math.max(startPoint.x, x), Math.max(startPoint.y, y));
        path.reset();
        path.addOval(bounds, Path.Direction.CW);
        return true;
    }
}
