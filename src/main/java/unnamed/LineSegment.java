/*
 * Plane geometry for a segment: set records the endpoints and caches the slope and the vertical
 * and horizontal flags, and the other methods compute from the current endpoints. The points are
 * kept by reference, so moving them later changes the midpoint, angle and distance but not the
 * cached slope and flags.
 */
package unnamed;

import android.graphics.PointF;

public final class LineSegment {
    public boolean horizontal;
    public PointF start;
    public PointF end;
    public boolean vertical = false;
    public float slope = Float.NaN;

    public LineSegment(PointF pointF, PointF pointF2) {
        this.horizontal = false;
        set(pointF, pointF2);
    }

    public final void set(PointF pointF, PointF pointF2) {
        this.start = pointF;
        this.end = pointF2;
        float f = pointF2.x;
        float f2 = pointF.x;
        // For a vertical segment the slope keeps its previous value: NaN on the first set, or the
        // last non-vertical slope after a later call.
        if (f - f2 != 0.0f) {
            this.slope = (pointF2.y - pointF.y) / (f - f2);
        }
        this.vertical = f - f2 == 0.0f;
        this.horizontal = pointF2.y - pointF.y == 0.0f;
    }

    public final PointF getMidpoint() {
        PointF pointF = this.start;
        float f = pointF.x;
        PointF pointF2 = this.end;
        return new PointF((f + pointF2.x) / 2.0f, (pointF.y + pointF2.y) / 2.0f);
    }

    public final float getAngle() {
        PointF pointF = this.end;
        float f = pointF.y;
        PointF pointF2 = this.start;
        // Angle in degrees from start to end, between -180 and 180; for example (0,0) to (0,1)
        // gives 90.
        return (float) Math.toDegrees(Math.atan2(f - pointF2.y, pointF.x - pointF2.x));
    }

    /**
     * Returns the distance to the infinite line through both endpoints, not to the segment. For
     * example, with start (0,0) and end (2,2) the slope is 1 and the intercept 0, so point (2,0)
     * gives |2 - 0| / √2 ≈ 1.414.
     */
    public final double distanceTo(PointF pointF) {
        PointF pointF2 = this.start;
        float f = pointF2.x;
        PointF pointF3 = this.end;
        float f2 = pointF3.x;
        float f3 = f - f2;
        if (f3 == 0.0f) {
            return Math.abs(pointF.x - f);
        }
        float f4 = pointF2.y;
        float f5 = pointF3.y;
        float f6 = f4 - f5;
        if (f6 == 0.0f) {
            return Math.abs(pointF.y - f4);
        }
        float f7 = f6 / f3;
        return Math.abs((pointF.x * f7) + (f4 - (f7 * f)) - pointF.y) / Math.sqrt((f7 * f7) + 1.0f);
    }

    @Override
    public final String toString() {
        return String.format("%s-%s", this.start, this.end);
    }
}
