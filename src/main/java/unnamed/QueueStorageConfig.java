package unnamed;

/** Settings of the queue storage: the transform applied to stored rows (none by default). */
public class QueueStorageConfig {
    public BlobTransform blobTransform;

    public BlobTransform getBlobTransform() {
        return blobTransform;
    }
}
