package unnamed;

/** A download task: its id and its block statistics. */
public class TransferTask {
    public final int id;
    public TransferStats stats;

    public TransferTask(int id) {
        this.id = id;
    }

    public TransferStats getStats() {
        return stats;
    }
}
