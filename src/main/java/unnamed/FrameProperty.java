package unnamed;

import java.util.List;

/**
 * The frame settings of a grid image (GridImageItem.colorSettings).
 */
public final class FrameProperty {
    public float scale;
    public List items;
    public int type;
    public int mode;
    public float radius;
    /** The applied frame: its item id, url and title (empty when none is applied). */
    public String id;
    public String url;
    public String title;
    /** The frame's aspect ratio. */
    public int ratioWidth = 1;
    public int ratioHeight = 1;
    /** The mask picture that tells the windows apart, its load option and each window's level in it. */
    public String maskPath;
    public int maskOption;
    public float[] maskLevels;
    /** The frame's windows; selectedIndex is the one the gestures edit (-1: none). Not saved with the item. */
    public transient List<FrameRenderItem> renderItems = new java.util.ArrayList<>();
    public int selectedIndex = -1;
    /** The framed picture's width / height. */
    public float source = 1.0f;

    /**
     * Places a picture of the given ratio (width / height) in the window bounds (left, right, top,
     * bottom fractions) of a frame of frameRatio: the matrix is reset, and the picture fills the
     * window, its overflow cut off.
     */
    public void transform(float source, float frameRatio, float[] matrix, float[] bounds) {
        System.arraycopy(MatrixUtils.IDENTITY, 0, matrix, 0, 16);
        float windowHeight = bounds[3] - bounds[2];
        if (windowHeight <= 0.0f) {
            return;
        }
        float windowRatio = (bounds[1] - bounds[0]) / windowHeight * frameRatio;
        MatrixUtils.fitAspect(windowRatio, source, matrix, false);
    }
}
