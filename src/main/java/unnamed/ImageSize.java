package unnamed;

/**
 * A width and height in pixels, of an image, a view or a render target.
 */
public final class ImageSize {
    public int width;
    public int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
