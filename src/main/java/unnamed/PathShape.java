package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage cell's outline in container pixels: the closed polygon as a Path, its edges (for the
 * even-odd hit test), its bounds' centre, and the container's extent, from outside of which a
 * test ray starts.
 */
public final class PathShape extends Path {
    public final ArrayList<LineSegment> edges = new ArrayList<>();
    public final PointF center = new PointF();
    public final float extentX;
    public final float extentY;

    /**
     * An empty vertex list gives an empty shape; cornerRadius above 0 rounds the corners, by that
     * share (up to 1) of half the shorter side of the polygon's bounds.
     */
    public PathShape(List<PointF> vertices, float extentX, float extentY, float cornerRadius) {
        this.extentX = extentX;
        this.extentY = extentY;
        int count = vertices.size();
        for (int i = 0; i < count; i++) {
            PointF point = vertices.get(i);
            if (i == 0) {
                moveTo(point.x, point.y);
            } else {
                lineTo(point.x, point.y);
            }
            this.edges.add(new LineSegment(new PointF(point.x, point.y), new PointF(vertices.get((i + 1) % count).x, vertices.get((i + 1) % count).y)));
        }
        if (count > 0) {
            close();
        }
        if (cornerRadius > 0.0f && count > 2) {
            Path rounded = new Path();
            RectF box = getBounds();
            android.graphics.CornerPathEffect effect = new android.graphics.CornerPathEffect(cornerRadius * Math.min(box.width(), box.height()) / 2.0f);
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setStyle(android.graphics.Paint.Style.FILL);
            paint.setPathEffect(effect);
            paint.getFillPath(this, rounded);
            set(rounded);
        }
        RectF bounds = getBounds();
        this.center.set(bounds.centerX(), bounds.centerY());
    }

    public final RectF getBounds() {
        RectF bounds = new RectF();
        computeBounds(bounds, true);
        return bounds;
    }

    public final RectF computeBounds() {
        return getBounds();
    }
}
