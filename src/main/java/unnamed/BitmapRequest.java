package unnamed;

/** A bitmap load request: its source and wanted size. */
public class BitmapRequest {
    public final Object source;
    public final int width;
    public final int height;

    public BitmapRequest(Object source, int width, int height) {
        this.source = source;
        this.width = width;
        this.height = height;
    }
}
