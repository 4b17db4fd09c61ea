/*
 * Holds one face's landmark points and rectangles, storing five fields under fixed JSON names, and
 * normalize derives a tilt-corrected crop box from them. The box grows faceRect outward by
 * distances between landmarks and is rotated about its centre by the negative of the angle from
 * landmark 138 to 142. It is then divided by the image size; its clamped bounding box goes to
 * faceBounds and its mapped points to normalizedPoints.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import com.google.gson.annotations.SerializedName;

public abstract class FaceLandmarks {
    @SerializedName("BSFP_0")
    public long timestamp = -1;
    @SerializedName("BSFP_1")
    public PointF[] landmarks = new PointF[1];
    @SerializedName("BSFP_2")
    public Rect faceRect = new Rect();
    @SerializedName("BSFP_3")
    public Rect bounds = new Rect();
    @SerializedName("BSFP_4")
    public RectF faceBounds = new RectF();
    public Matrix transform;
    public float[] normalizedPoints;

    /**
     * Needs landmarks with at least 191 points, since index 190 is read; with a null faceRect or
     * landmarks, normalizedPoints is left as a new zeroed array and faceBounds is unchanged.
     */
    public void normalize(int width, int height) {
        this.normalizedPoints = new float[10];
        Rect rect = this.faceRect;
        if (rect != null && this.landmarks != null) {
            int maxX = width - 1;
            int maxY = height - 1;
            int left = rect.left;
            int top = rect.top;
            int right = rect.right;
            int bottom = rect.bottom;
            PointF[] points = this.landmarks;
            float topExtent = GeometryUtils.distance(points[0], points[190]);
            float bottomExtent = GeometryUtils.distance(points[14], points[159]);
            float leftExtent = GeometryUtils.pointToLineDistance(points[23], points[0], points[14]);
            float rightExtent = GeometryUtils.pointToLineDistance(points[5], points[0], points[14]);
            // Example: left 400 and leftExtent 100 give cropLeft 320; top 300 and topExtent 50
            // give cropTop 200; each side is clamped to the image.
            int cropLeft = (int)Math.max((float)left - leftExtent * 0.8f, 0.0f);
            int cropTop = (int)Math.max((float)top - topExtent * 2.0f, 0.0f);
            int cropRight = (int)Math.min((float)right + rightExtent * 0.8f, (float)maxX);
            int cropBottom = (int)Math.min((float)bottom + bottomExtent, (float)maxY);
            // four corners of the crop box, followed by a fifth point at the origin
            float[] corners = new float[]{cropLeft, cropTop, cropRight, cropTop, cropRight, cropBottom, cropLeft, cropBottom, 0.0f, 0.0f};
            if (this.transform == null) {
                this.transform = new Matrix();
            }
            this.transform.reset();
            float angle = GeometryUtils.rotationAngle(this.landmarks[138], this.landmarks[142]);
            this.transform.postRotate(-angle, (float)(cropLeft + cropRight) / 2.0f, (float)(cropTop + cropBottom) / 2.0f);
            this.transform.mapPoints(this.normalizedPoints, corners);
            float maxXNorm = -3.4028235E38f;
            float minXNorm = Float.MAX_VALUE;
            float minYNorm = Float.MAX_VALUE;
            float maxYNorm = -3.4028235E38f;
            for (int k = 0; k < 8; k += 2) {
                float[] normalized = this.normalizedPoints;
                // With no tilt and width 1000, cropLeft 320 becomes 0.32; only the four corners
                // are scaled, so slot 9 keeps the rotated origin's unscaled y and slot 8 is
                // overwritten below.
                normalized[k] = normalized[k] / (float)width;
                int next = k + 1;
                normalized[next] = normalized[next] / (float)height;
                minXNorm = Math.min(minXNorm, normalized[k]);
                minYNorm = Math.min(minYNorm, this.normalizedPoints[next]);
                maxXNorm = Math.max(maxXNorm, this.normalizedPoints[k]);
                maxYNorm = Math.max(maxYNorm, this.normalizedPoints[next]);
            }
            // Clamping keeps faceBounds within 0 to 1 even when rotation pushes corners off the
            // image.
            minXNorm = Math.max(0.0f, minXNorm);
            minYNorm = Math.max(0.0f, minYNorm);
            maxXNorm = Math.min(1.0f, maxXNorm);
            maxYNorm = Math.min(1.0f, maxYNorm);
            this.faceBounds.set(minXNorm, minYNorm, maxXNorm, maxYNorm);
            this.normalizedPoints[8] = GeometryUtils.lineAngle(this.landmarks[138], this.landmarks[142]);
        }
    }
}
