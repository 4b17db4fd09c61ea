package unnamed;

/**
 * Scale limits of pinch gestures, and pivoted scale steps on 4x4 GL model matrices (the other
 * matrix steps are {@link MatrixUtils}). A pinch step f is allowed when the scale it gives,
 * current * f, stays within [min, max]; e.g. 2.5 * 1.5 = 3.75 is refused against max 3.0.
 */
public final class AspectRatioMatrix {
    /** Bounds of the steps that name none. */
    public static final float MIN_SCALE = 0.1f;
    public static final float MAX_SCALE = 5.0f;

    private AspectRatioMatrix() {
    }

    public static boolean canScale(float current, float factor, float min, float max) {
        float scale = current * factor;
        return scale >= min && scale <= max;
    }

    public static boolean canScale(float current, float factor) {
        return canScale(current, factor, MIN_SCALE, MAX_SCALE);
    }

    /** Scales matrix by (scaleX, scaleY) about the point pivot[0..1]. */
    public static void scale(float scaleX, float scaleY, float[] matrix, float[] pivot) {
        MatrixUtils.translate(-pivot[0], -pivot[1], matrix);
        MatrixUtils.scale(scaleX, scaleY, matrix);
        MatrixUtils.translate(pivot[0], pivot[1], matrix);
    }

    /**
     * The pattern step of BokehEffectFilter (mode 0): scales the matrix evenly by scale, the
     * pattern's own zoom, before the aspect fit (MatrixUtils.fitAspect with the same view and image
     * ratios) that follows it; a scale of 0 or less leaves the matrix as it is.
     */
    public static void applyScale(float viewRatio, float imageRatio, float[] matrix, boolean inside, float scale) {
        if (scale > 0.0f) {
            MatrixUtils.scale(scale, scale, matrix);
        }
    }

    /**
     * Turns the matrix by degrees about the z axis; when given, inverse receives the turn by
     * inverseDegrees (the caller passes -degrees), the step that maps back.
     */
    public static void applyRotation(float degrees, float inverseDegrees, float[] matrix, float[] inverse) {
        MatrixUtils.rotate(degrees, matrix);
        if (inverse != null && inverse.length >= 16) {
            android.opengl.Matrix.setRotateM(inverse, 0, inverseDegrees, 0.0f, 0.0f, 1.0f);
        }
    }
}
