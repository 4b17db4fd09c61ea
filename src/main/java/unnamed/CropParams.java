package unnamed;

/**
 * The body-adjust state of a grid image (GridImageItem.maskConfig).
 */
public final class CropParams extends FilterPoint implements Cloneable {

    public CropParams copy() {
        try {
            CropParams copy = (CropParams) super.clone();
            copy.copyPoints();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
