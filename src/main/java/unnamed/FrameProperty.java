package unnamed;

import java.util.List;

/**
 * The frame of a grid image (GridImageItem.colorSettings), which the render pipeline's frame
 * stage (FilterPipeline, EdgingFilter) draws over the picture while its id is set.
 */
public final class FrameProperty {
    public float scale;
    public int type;
    public int mode;
    public float radius;
    /** The applied frame: its item id and url (empty when none is applied). */
    public String id;
    public String url;
    /** The frame's picture, drawn over the picture. */
    public String patternPath = "";
    /** The frame's aspect ratio. */
    public int ratioWidth = 1;
    public int ratioHeight = 1;
    /**
     * The mask picture that tells the windows apart, each window's level in it, and how the
     * frame's pictures load (ImageLoadUtils.loadBitmap's load type: 0 from the assets).
     */
    public String maskPath;
    public int scaleType = 1;
    public float[] maskOffsets;
    /** The frame's windows; selectedIndex is the one the gestures edit (-1: none). Not saved with the item. */
    public transient List<FrameRenderItem> renderItems = new java.util.ArrayList<>();
    public int selectedIndex = -1;
    /** The framed picture's width / height. */
    public float source = 1.0f;
    /** The count of renderItems (not saved with them either). */
    public transient int count;
    /** What the frame stage hands on besides: spacing, mode parameters, alphas, sizes, blend mode and colour pictures (comma separated). */
    public float spacing = 1.0f;
    public float[] modeParams = new float[4];
    public float[] alphas;
    public float[] sizes;
    public int blendMode;
    public String colorPaths = "";

    /**
     * The frame stage's output for a picture of width x height: the frame's shape (ratioWidth :
     * ratioHeight), so large that its first window covers the picture at the picture's own size.
     */
    public ImageSize getOutputSize(int width, int height) {
        float[] bounds = renderItems == null || renderItems.isEmpty() ? new float[] {0.0f, 1.0f, 0.0f, 1.0f} : renderItems.get(0).bounds;
        float windowWidth = bounds[1] - bounds[0];
        float windowHeight = bounds[3] - bounds[2];
        if (windowWidth <= 0.0f || windowHeight <= 0.0f) {
            return new ImageSize(width, height);
        }
        float windowRatio = windowWidth / windowHeight * ratioWidth / ratioHeight;
        float windowPixels = Math.max(width, height * windowRatio);
        return new ImageSize(Math.round(windowPixels / windowWidth), Math.round(windowPixels / windowRatio / windowHeight));
    }

    /**
     * Places a picture of the given ratio (width / height) in the window bounds (left, right, top,
     * bottom fractions) of a frame of frameRatio: the matrix is reset, and the picture fills the
     * window, its overflow cut off. The matrix takes the picture's quad to the frame with y in
     * the frame's width units (the frame stage then scales y by frameRatio), so that a turn or a
     * pinch keeps the picture's shape; the frame's top is at y = -1, as the stages draw it.
     */
    public void transform(float source, float frameRatio, float[] matrix, float[] bounds) {
        System.arraycopy(MatrixUtils.IDENTITY, 0, matrix, 0, 16);
        float windowHeight = bounds[3] - bounds[2];
        if (windowHeight <= 0.0f) {
            return;
        }
        // The picture's half width (its half height is that / source) covers the window's half
        // width and half height, in the frame's width units.
        float fill = Math.max(bounds[1] - bounds[0], windowHeight / frameRatio * source);
        MatrixUtils.scale(fill, fill / source, matrix);
        MatrixUtils.translate(bounds[0] + bounds[1] - 1.0f, (bounds[2] + bounds[3] - 1.0f) / frameRatio, matrix);
    }
}
