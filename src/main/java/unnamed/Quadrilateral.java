/*
 * Models a four-corner shape whose corners are ScalableBounds linked back to this quad, plus a
 * ViewPort transform. The corners are also kept in points, ordered top-left, top-right,
 * bottom-right, bottom-left. The geometry helpers work on either the corners' getX/getY values or
 * their raw offsets: area, point containment, a cross product for turn direction, and a centroid
 * that averages offsets and scales. copy and isDifferent duplicate or compare the corner state
 * together with the transform.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Quadrilateral implements Serializable {

    public final ScalableBounds bottomLeft;
    public final ScalableBounds bottomRight;
    /**
     * Holds the same four objects as the corner fields, in outline order. It is built once in the
     * constructor, and area and centroid walk it.
     */
    public final List points;
    public final ScalableBounds topLeft;
    public final ScalableBounds topRight;
    public ViewPort transform;

    public Quadrilateral() {
        ScalableBounds topLeftPoint = new ScalableBounds(this, TopLeft.INSTANCE, 0.0f, 0.0f);
        this.topLeft = topLeftPoint;
        ScalableBounds topRightPoint = new ScalableBounds(this, TopRight.INSTANCE, 0.0f, 0.0f);
        this.topRight = topRightPoint;
        ScalableBounds bottomRightPoint = new ScalableBounds(this, BottomRightCorner.INSTANCE, 0.0f, 0.0f);
        this.bottomRight = bottomRightPoint;
        ScalableBounds bottomLeftPoint = new ScalableBounds(this, BottomLeftCorner.INSTANCE, 0.0f, 0.0f);
        this.bottomLeft = bottomLeftPoint;
        this.transform = new ViewPort(0.0f, 0.0f, 0.0f, 0.0f);
        this.points = CollectionsKt.listOf(new ScalableBounds[]{topLeftPoint, topRightPoint, bottomRightPoint, bottomLeftPoint});
    }


    /**
     * Offsets are assigned directly, but scale is set through updateScale rather than by field
     * assignment.
     */
    public static void copyPointState(ScalableBounds target, ScalableBounds source) {
        target.offsetX = source.offsetX;
        target.offsetY = source.offsetY;
        target.updateScale(source.scaleX, source.scaleY);
    }

    /**
     * Z component of (second - first) × (third - second), using getX/getY. Its sign gives the turn
     * direction at second, and 0 means the three points are collinear. For example, (0,0), (1,0),
     * (1,1) gives 1*1 - 0*0 = 1.
     */
    public static float crossProduct(ScalableBounds first, ScalableBounds second, ScalableBounds third) {
        return ((second.getX() - first.getX()) * (third.getY() - second.getY())) - ((second.getY() - first.getY()) * (third.getX() - second.getX()));
    }

    /**
     * Shoelace formula over the corners in list order, wrapping from last to first with (i + 1) %
     * size. z true uses getX/getY, and false uses raw offsets. For a unit square (0,0), (1,0),
     * (1,1), (0,1) the terms are 0, 1, 1, 0, summing to 2, so the area is 1. The absolute value
     * makes the result independent of winding direction.
     */
    public final float area(boolean z) {
        float f = 0.0f;
        int size = this.points.size();
        for (int i = 0; i < size; i++) {
            ScalableBounds current = (ScalableBounds) this.points.get(i);
            ScalableBounds next = (ScalableBounds) this.points.get((i + 1) % size);
            if (z) {
                f += (current.getX() * next.getY()) - (next.getX() * current.getY());
            } else {
                f += (current.offsetX * next.offsetY) - (next.offsetX * current.offsetY);
            }
        }
        return Math.abs(f) / 2.0f;
    }

    /**
     * Whether (x, y) lies inside the quad of its four corners, top-left, top-right, bottom-right,
     * bottom-left.
     */
    public final boolean contains(float x, float y) {
        // Corners are flattened into alternating x, y values in outline order, so consecutive
        // pairs form the quad's edges.
        float[] corners = {this.topLeft.getX(), this.topLeft.getY(), this.topRight.getX(), this.topRight.getY(),
                this.bottomRight.getX(), this.bottomRight.getY(), this.bottomLeft.getX(), this.bottomLeft.getY()};
        return GeometryUtils.isPointInPolygon(x, y, corners);
    }

    public final Quadrilateral copy() {
        // The new quad builds its own corners linked to itself. Only offsets, scale and the
        // transform's bounds are copied, so the copy shares no corner or ViewPort object with this
        // one.
        Quadrilateral qd = new Quadrilateral();
        qd.transform = new ViewPort(this.transform.left, this.transform.top, this.transform.right, this.transform.bottom);
        copyPointState(qd.topLeft, this.topLeft);
        copyPointState(qd.topRight, this.topRight);
        copyPointState(qd.bottomRight, this.bottomRight);
        copyPointState(qd.bottomLeft, this.bottomLeft);
        return qd;
    }

    /**
     * Offsets and scales are averaged separately over all corners. The resulting point is tied to
     * this quad with CenterAlignment but is not added to points. For example, x offsets 0, 4, 4, 0
     * give 2.
     */
    public final ScalableBounds centroid() {
        List points = this.points;
        double sumX = 0.0;
        for (Object point : points) {
            sumX += (double) ((ScalableBounds) point).offsetX;
        }
        double sumY = 0.0;
        for (Object point : points) {
            sumY += (double) ((ScalableBounds) point).offsetY;
        }
        double sumScaleX = 0.0;
        for (Object point : points) {
            sumScaleX += (double) ((ScalableBounds) point).scaleX;
        }
        double sumScaleY = 0.0;
        for (Object point : points) {
            sumScaleY += (double) ((ScalableBounds) point).scaleY;
        }
        ScalableBounds center = new ScalableBounds(this, CenterAlignment.INSTANCE, (float) (sumX / points.size()), (float) (sumY / points.size()));
        center.updateScale((float) (sumScaleX / points.size()), (float) (sumScaleY / points.size()));
        return center;
    }

    /**
     * The inverse of an equality test. It returns true for null, another class, any corner where
     * sameAs fails, or a transform that differs by Objects.equals. It returns false only when all
     * of these match.
     */
    public final boolean isDifferent(Object obj) {
        Class cls;
        if (obj != null) {
            cls = obj.getClass();
        } else {
            cls = null;
        }
        if (!Quadrilateral.class.equals(cls)) {
            return true;
        }
        obj.getClass();
        Quadrilateral qd = (Quadrilateral) obj;
        if (!this.topLeft.sameAs(qd.topLeft)) {
            return true;
        }
        if (!this.topRight.sameAs(qd.topRight)) {
            return true;
        }
        if (!this.bottomRight.sameAs(qd.bottomRight)) {
            return true;
        }
        if (this.bottomLeft.sameAs(qd.bottomLeft)) {
            return !java.util.Objects.equals(this.transform, qd.transform);
        }
        return true;
    }
}
