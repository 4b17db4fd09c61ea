package unnamed;

import java.util.Arrays;

/**
 * The mosaic settings of a grid image (GridImageItem.mosaicSettings): brush name, opacity,
 * strength, size and density, with its transform matrix.
 */
public final class RenderState implements Cloneable {
    public String name;
    public int opacity;
    public float scale;
    public float[] matrix;
    public int size;
    public int strength;
    public int density;
    public float ratio;
    public boolean enabled;

    // A deep copy: the matrix is not shared with the copy.
    public RenderState copy() {
        try {
            RenderState state = (RenderState) super.clone();
            if (this.matrix != null) {
                state.matrix = Arrays.copyOf(this.matrix, this.matrix.length);
            }
            return state;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
