package unnamed;

/**
 * Marker interface that adds nothing to BaseCallback.
 */
public interface CloudUploadListener extends BaseCallback {
}
