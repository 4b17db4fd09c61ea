package unnamed;

/**
 * The lock the GL thread draws the edited item under, and the UI thread takes to change the
 * item's layout, so a frame never sees a half-applied size.
 */
public final class RenderLock {
    public static final Object LOCK = new Object();

    private RenderLock() {
    }
}
