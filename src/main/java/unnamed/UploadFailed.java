package unnamed;

/**
 * A cloud task's upload failed (one shared instance); the timing step marks the upload step -1.0.
 */
public final class UploadFailed implements ItemState {
    public static final UploadFailed INSTANCE = new UploadFailed();

    private UploadFailed() {
    }
}
