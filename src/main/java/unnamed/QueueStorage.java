package unnamed;

/** The queue's storage and its settings. */
public class QueueStorage {
    public final QueueStorageConfig config;

    public QueueStorage(QueueStorageConfig config) {
        this.config = config;
    }
}
