package unnamed;

import android.graphics.PointF;

/** A point of a cell mapped onto the view, as MeshGeometry.mapPoint answers it. */
public final class MappedPoint {
    public final PointF point;

    public MappedPoint(PointF point) {
        this.point = point;
    }

    /** The rotation (degrees) a handle drawn at this point takes. */
    public float angle;

    public MappedPoint(PointF point, float angle) {
        this.point = point;
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }

    public PointF getPoint() {
        return point;
    }
}
