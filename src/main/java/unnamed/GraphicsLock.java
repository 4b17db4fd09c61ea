package unnamed;

/**
 * The lock the collage layout work takes while it rebuilds the grid items' outlines and puts them
 * back (SnapHelper2), so the two passes over the same items are not interleaved with another.
 */
public final class GraphicsLock {
    public static final Object LOCK = new Object();

    private GraphicsLock() {
    }
}
