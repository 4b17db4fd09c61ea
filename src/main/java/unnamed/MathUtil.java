package unnamed;

import android.opengl.Matrix;

/**
 * Point mapping between the editor's coordinate spaces, and clamping.
 */
public final class MathUtil {

    private MathUtil() {
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Undoes a scale about the container centre: maps a point of the scaled container back into
     * the container (a scale of 0 counts as 1).
     */
    public static float[] mapToContainer(float containerWidth, float containerHeight, float scale, float x, float y) {
        if (scale == 0.0f) {
            scale = 1.0f;
        }
        float cx = containerWidth / 2.0f;
        float cy = containerHeight / 2.0f;
        return new float[]{(x - cx) / scale + cx, (y - cy) / scale + cy};
    }

    /**
     * Maps a point of the displayed texture back through the container's GL matrix (column-major
     * 4x4 in GL units, where the texture spans -1..1 and y points up) into texture pixels. A
     * matrix that cannot be inverted leaves the point as it is.
     */
    public static float[] mapToTexture(float textureWidth, float textureHeight, float[] matrix, float x, float y) {
        float[] inverse = new float[16];
        if (matrix == null || !Matrix.invertM(inverse, 0, matrix, 0)) {
            return new float[]{x, y};
        }
        float[] point = {x / textureWidth * 2.0f - 1.0f, 1.0f - y / textureHeight * 2.0f, 0.0f, 1.0f};
        float[] mapped = new float[4];
        Matrix.multiplyMV(mapped, 0, inverse, 0, point, 0);
        return new float[]{(mapped[0] + 1.0f) / 2.0f * textureWidth, (1.0f - mapped[1]) / 2.0f * textureHeight};
    }
}
