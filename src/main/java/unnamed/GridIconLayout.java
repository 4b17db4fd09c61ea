package unnamed;

/**
 * The zoom a pip item keeps within its slot (EditableSticker.ratio); CropLayoutHelper.fitScale
 * sizes the bounds by zoomScale.
 */
public final class GridIconLayout implements Cloneable {
    public float zoomScale;

    public GridIconLayout copy() {
        try {
            return (GridIconLayout) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
