/*
 * Four-corner polygon: hit tests run a point-in-polygon check over the corner list, and toPath
 * draws A to B to C to D, then closes back to A.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QuadShape extends Shape {
    public final PointF pointA;
    public final PointF pointB;
    public final PointF pointC;
    public final PointF pointD;
    public final List<PointF> points;

    public QuadShape(PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.pointC = pointC;
        this.pointD = pointD;
        // The list keeps the same A, B, C, D order that toPath draws, so contains and the drawn
        // path follow one outline.
        this.points = CollectionsKt.listOf(new PointF[]{pointA, pointB, pointC, pointD});
    }

    @Override
    public final boolean contains(float x, float y) {
        return CommonUtils2.isPointInPolygon(this.points, x, y);
    }

    @Override
    public final Path toPath() {
        Path path = new Path();
        PointF a = this.pointA;
        path.moveTo(a.x, a.y);
        PointF b = this.pointB;
        path.lineTo(b.x, b.y);
        PointF c = this.pointC;
        path.lineTo(c.x, c.y);
        PointF d = this.pointD;
        path.lineTo(d.x, d.y);
        path.close();
        return path;
    }
}
