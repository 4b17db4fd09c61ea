package unnamed;

import android.opengl.Matrix;

/** Matrix helpers of the edging pass. */
public final class TransformUtils {
    private TransformUtils() {
    }

    /**
     * Scales the matrix in place by scale on both axes; with keepAspect the y axis is also
     * multiplied by aspect, so a square item stays square on a canvas of that aspect.
     */
    public static void scaleMatrix(float scale, float aspect, boolean keepAspect, float[] matrix) {
        Matrix.scaleM(matrix, 0, scale, keepAspect ? scale * aspect : scale, 1.0f);
    }
}
