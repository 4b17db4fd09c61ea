package unnamed;

import android.opengl.Matrix;

/**
 * 4x4 column-major matrix steps on the model matrices the filters take as uMVPMatrix. Each step is
 * applied after the ones already in the matrix (it multiplies from the left), so a translate that
 * follows a scale moves by unscaled units.
 */
public final class MatrixUtils {
    /**
     * Shared identity; readers must not write into it.
     */
    public static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    private MatrixUtils() {
    }

    public static void scale(float scaleX, float scaleY, float[] matrix) {
        float[] step = new float[16];
        Matrix.setIdentityM(step, 0);
        Matrix.scaleM(step, 0, scaleX, scaleY, 1.0f);
        apply(step, matrix);
    }

    public static void translate(float translateX, float translateY, float[] matrix) {
        float[] step = new float[16];
        Matrix.setIdentityM(step, 0);
        Matrix.translateM(step, 0, translateX, translateY, 0.0f);
        apply(step, matrix);
    }

    /**
     * Turns about the z axis by degrees, counter-clockwise.
     */
    public static void rotate(float degrees, float[] matrix) {
        float[] step = new float[16];
        Matrix.setRotateM(step, 0, degrees, 0.0f, 0.0f, 1.0f);
        apply(step, matrix);
    }

    /**
     * Scales the quad so that an image of imageRatio (width / height) keeps its shape in a view of
     * viewRatio: inside, it fits within the view (bars on two sides); else it fills the view and
     * its overflow is cut off.
     */
    /** The aspect fit alone: the matrix is set to identity first (the camera's per-frame matrices). */
    public static void applyAspect(float viewRatio, float imageRatio, boolean inside, float[] matrix) {
        Matrix.setIdentityM(matrix, 0);
        fitAspect(viewRatio, imageRatio, matrix, inside);
    }

    public static void fitAspect(float viewRatio, float imageRatio, float[] matrix, boolean inside) {
        if (viewRatio <= 0.0f || imageRatio <= 0.0f) {
            return;
        }
        if ((imageRatio > viewRatio) == inside) {
            scale(1.0f, viewRatio / imageRatio, matrix);
        } else {
            scale(imageRatio / viewRatio, 1.0f, matrix);
        }
    }

    /**
     * Maps the point (x, y) = point[0..1] through matrix into out[0..1].
     */
    public static void mapPoint(float[] matrix, float[] point, float[] out) {
        float[] in = {point[0], point[1], 0.0f, 1.0f};
        float[] result = new float[4];
        Matrix.multiplyMV(result, 0, matrix, 0, in, 0);
        out[0] = result[0];
        out[1] = result[1];
    }

    private static void apply(float[] step, float[] matrix) {
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, step, 0, matrix, 0);
        System.arraycopy(result, 0, matrix, 0, 16);
    }
}
