/*
 * Models an axis-aligned rectangle as a Shape that answers point hit tests and builds a closed
 * Path tracing its four edges.
 */
package unnamed;

import android.graphics.Path;

/**
 * Axis aligned rectangular Shape
 */
public final class RectShape extends Shape {
    // The empty rectangle at the origin: it contains no point.
    public static final RectShape EMPTY = new RectShape(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    public RectShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean contains(float x, float y) {
        // Half-open test: left and top edges count as inside, right and bottom do not. For
        // example, (0,0,10,10) contains (0,0) but not (10,5). A rectangle with left >= right or
        // top >= bottom, such as EMPTY, contains no point.
        return left < right && top < bottom &&
                x >= left && x < right && y >= top && y < bottom;
    }

    @Override
    public Path toPath() {
        Path path = new Path();
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.close();
        return path;
    }
}
