package unnamed;

/**
 * Hit test of a handle tool's frame: points holds the frame's four corners first (x, y pairs, in
 * order around it), then the handle points, which the test ignores.
 */
public final class TouchHitTester {
    private TouchHitTester() {
    }

    public static boolean hitTest(float x, float y, float[] points) {
        float[] corners = new float[8];
        System.arraycopy(points, 0, corners, 0, 8);
        return GeometryUtils.isPointInPolygon(x, y, corners);
    }
}
