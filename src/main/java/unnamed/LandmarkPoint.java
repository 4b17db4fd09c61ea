package unnamed;

import android.graphics.PointF;

/**
 * One face landmark as FaceDetectManager builds it: its position (mesh or pixel coordinates) and
 * the depth the face detector gives that point.
 */
public class LandmarkPoint {
    public final PointF point;
    public final float depth;

    public LandmarkPoint(float x, float y, float depth) {
        this.point = new PointF(x, y);
        this.depth = depth;
    }
}
