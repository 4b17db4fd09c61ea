package unnamed;

/**
 * What ImageResizeTask gives back: the path of the image to use (the source itself when it was
 * small enough, else the scaled copy) and its size.
 */
public final class ResizeResult {
    public final String path;
    public final int width;
    public final int height;

    public ResizeResult(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
