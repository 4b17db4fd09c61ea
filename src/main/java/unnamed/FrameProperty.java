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
}
