/*
 * Holds a path shape: an optional start point, a closed flag and a list of curves.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public PointF startPoint;
    public boolean closed;

    public ShapeData(PointF pointF, boolean closed, List list) {
        this.startPoint = pointF;
        this.closed = closed;
        // The list is copied, so later changes to the caller's list don't reach this shape.
        this.curves = new ArrayList(list);
    }

    public ShapeData() {
        this.curves = new ArrayList();
    }

    public final void setPoint(float x, float y) {
        // startPoint is null after the no-argument constructor, so the first call creates it and
        // later calls reuse the same object.
        if (this.startPoint == null) {
            this.startPoint = new PointF();
        }
        this.startPoint.set(x, y);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ShapeData{numCurves=");
        stringBuilder.append(this.curves.size());
        stringBuilder.append("closed=");
        stringBuilder.append(this.closed);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
