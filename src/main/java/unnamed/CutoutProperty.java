package unnamed;

/**
 * The cutout set on a picture: the outline kept around the cut subject (strokeWidth, strokeColor)
 * and the mode; empty when no cutout is applied.
 */
public class CutoutProperty implements Cloneable {
    public int mode;
    public float strokeWidth;
    public int strokeColor;
    public boolean enabled;

    public boolean isEmpty() {
        return !enabled;
    }

    @Override
    public CutoutProperty clone() {
        try {
            return (CutoutProperty) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
