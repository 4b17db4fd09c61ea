package unnamed;

import android.graphics.PointF;

/**
 * Told by ToneCurveView each time the points of a curve change; points are normalized (0..1) and
 * curveType is 0 for RGB, 1 red, 2 green, 3 blue.
 */
public interface CurveTouchListener {
    void setCurvePoints(PointF[] points, int curveType);
}
