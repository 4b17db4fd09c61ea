package unnamed;

/** A width and height in view units (float). */
public class ViewSize {
    public final float width;
    public final float height;

    public ViewSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
