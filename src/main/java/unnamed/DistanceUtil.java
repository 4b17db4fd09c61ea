package unnamed;

import android.graphics.PointF;

/**
 * Point helpers that BodyInfo builds its body-part quads with. All points are in the same pixel
 * space; every helper returns a new point and leaves its arguments unchanged.
 */
public final class DistanceUtil {

    public static PointF midpoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2.0f, (a.y + b.y) / 2.0f);
    }

    /**
     * The point length away from from, in the direction of toward. Equal points give from itself.
     */
    public static PointF extendPoint(PointF from, PointF toward, float length) {
        float dx = toward.x - from.x;
        float dy = toward.y - from.y;
        float d = (float) Math.hypot(dx, dy);
        if (d == 0.0f) {
            return new PointF(from.x, from.y);
        }
        return new PointF(from.x + dx / d * length, from.y + dy / d * length);
    }

    /**
     * The point length away from p at right angles to the line a-b: on the side of that line where
     * side lies when towardSide is true, on the other side when it is false. A side point on the
     * line counts as lying left of a-b (turning from a-b counterclockwise).
     */
    public static PointF offsetPoint(PointF a, PointF b, PointF p, PointF side, float length, boolean towardSide) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float d = (float) Math.hypot(dx, dy);
        if (d == 0.0f) {
            return new PointF(p.x, p.y);
        }
        // Unit normal to a-b, turned counterclockwise from it.
        float nx = -dy / d;
        float ny = dx / d;
        float cross = dx * (side.y - a.y) - dy * (side.x - a.x);
        float sign = cross < 0.0f ? -1.0f : 1.0f;
        if (!towardSide) {
            sign = -sign;
        }
        return new PointF(p.x + nx * length * sign, p.y + ny * length * sign);
    }

    /** The distance from the point (x, y) to the centre (centerX, centerY). */
    public static float distanceToCenter(int x, int y, float centerX, float centerY) {
        return (float) Math.hypot(x - centerX, y - centerY);
    }
}
