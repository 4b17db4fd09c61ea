package unnamed;

/** The process exit record of a native crash session: reason and time. */
public class FileRecord {
    public final int reason;
    public final long timestamp;

    public FileRecord(int reason, long timestamp) {
        this.reason = reason;
        this.timestamp = timestamp;
    }
}
