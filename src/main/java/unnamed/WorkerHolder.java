package unnamed;

/** Holds the metadata store's background worker. */
public class WorkerHolder {
    public final BackgroundWorker worker;

    public WorkerHolder(BackgroundWorker worker) {
        this.worker = worker;
    }
}
