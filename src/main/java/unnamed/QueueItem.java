package unnamed;

/** One queued row: its id, payload, priority and upload retry count. */
public class QueueItem {
    public final String dataId;
    public final byte[] data;
    public final int priority;
    public final int retryCount;

    public QueueItem(String dataId, byte[] data, int priority, int retryCount) {
        this.dataId = dataId;
        this.data = data;
        this.priority = priority;
        this.retryCount = retryCount;
    }
}
