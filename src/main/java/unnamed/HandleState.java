package unnamed;

import android.graphics.RectF;

/**
 * One handle of an editable item's frame (the crop frame's corners and edges, a text item's
 * corner buttons): where it is hit, the area it may move in, and whether a touch holds it.
 */
public class HandleState {
    /** True while a touch holds this handle. */
    public boolean active;
    public boolean enabled = true;
    /** The hit area, in view pixels. */
    public final RectF area = new RectF();
    /** The handle's position (crop frame form). */
    public RectF bounds;
    /** The area the handle may move in, relative to the frame's own top-left. */
    public RectF limit;

    public boolean isEnabled() {
        return enabled;
    }
}
