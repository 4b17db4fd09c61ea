package unnamed;

/**
 * The grid style of an image item (GridImageItem.gridStyle), read by FilterPipeline.
 */
public final class GridStyle {
    public boolean pendingRelease;

    /** The face landmarks the face effects work on (x, y pairs in the picture's pixels). */
    public float[] landmarks;
    /** The size of the picture the landmarks were found in. */
    public int width;
    public int height;

    /** Landmarks were found. */
    public boolean isValid() {
        return landmarks != null && landmarks.length > 0 && width > 0 && height > 0;
    }

    /** The overlay is switched on for the picture. */
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    /** Nothing to draw: no landmarks were found. */
    public boolean isEmpty() {
        return !isValid();
    }
}
