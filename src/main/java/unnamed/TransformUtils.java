package unnamed;

/** Matrix helpers of the edging pass. */
public final class TransformUtils {
    private TransformUtils() {
    }

    /**
     * Scales what the matrix places by scale on both axes (after its own steps, as
     * MatrixUtils.scale); with keepAspect the y axis is also multiplied by aspect, so a square
     * item stays square on a canvas of that aspect.
     */
    public static void scaleMatrix(float scale, float aspect, boolean keepAspect, float[] matrix) {
        MatrixUtils.scale(scale, keepAspect ? scale * aspect : scale, matrix);
    }
}
