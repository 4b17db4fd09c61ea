package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Plane geometry on item corners: a float[] of x, y pairs, e.g. mDstPosition's four corners in
 * indices 0..7.
 */
public final class GeometryUtils {

    /**
     * Whether the point lies in the quadrilateral of the first four x, y pairs.
     */
    public static boolean containsPoint(float x, float y, float[] corners) {
        return corners != null && corners.length >= 8 && isPointInPolygon(x, y, corners);
    }

    /**
     * Even-odd test against the polygon of the first four x, y pairs.
     */
    public static boolean isPointInPolygon(float x, float y, float[] points) {
        boolean inside = false;
        int count = Math.min(4, points.length / 2);
        for (int i = 0, j = count - 1; i < count; j = i++) {
            float xi = points[i * 2], yi = points[i * 2 + 1];
            float xj = points[j * 2], yj = points[j * 2 + 1];
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Angle in degrees of the line from center to point, from the x axis.
     */
    public static float angleBetween(PointF point, PointF center) {
        return (float) Math.toDegrees(Math.atan2(point.y - center.y, point.x - center.x));
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float distance(PointF a, PointF b) {
        return distance(a.x, a.y, b.x, b.y);
    }

    /**
     * Distance from point p to the line through a and b; the distance to a when a and b coincide.
     */
    public static float pointToLineDistance(PointF p, PointF a, PointF b) {
        float length = distance(a, b);
        if (length == 0.0f) {
            return distance(p, a);
        }
        return Math.abs((b.x - a.x) * (a.y - p.y) - (a.x - p.x) * (b.y - a.y)) / length;
    }

    /**
     * Angle in degrees of the line from a to b, from the x axis.
     */
    public static float rotationAngle(PointF a, PointF b) {
        return angleBetween(b, a);
    }

    /**
     * Angle in radians of the line from a to b, from the x axis.
     */
    public static float lineAngle(PointF a, PointF b) {
        return (float) Math.atan2(b.y - a.y, b.x - a.x);
    }

    public static boolean isOutside(RectF rect, float x, float y) {
        return !rect.contains(x, y);
    }

    /**
     * The purchase-report key that the shipped program builds in. It does not ship here, so there
     * is no key: the report is encrypted with none and the server cannot read it.
     */
    public static String getKey(android.content.Context context) {
        return "";
    }

    /**
     * The value of a delegated property (KeyedStore's entries, TaskDispatcher2 kind 29): a kotlin
     * Lazy gives its value, a ReadOnlyProperty its value for the property, anything else is the
     * value itself.
     */
    public static Object readProperty(Object delegate, kotlin.reflect.KProperty property) {
        if (delegate instanceof kotlin.Lazy) {
            return ((kotlin.Lazy) delegate).getValue();
        }
        if (delegate instanceof kotlin.properties.ReadOnlyProperty) {
            return ((kotlin.properties.ReadOnlyProperty) delegate).getValue(null, property);
        }
        return delegate;
    }
}
