package unnamed;

/**
 * A collage photo's placement to keep or restore: its cell outline and its [tx, ty, scale].
 */
public final class MatrixHolder {
    public ItemPath path;
    public final float[] values = new float[3];
}
