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
}
