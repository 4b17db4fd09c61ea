package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The upload queue of queued report rows (ActionRunnable2 type 7 reads one page of it): rows of
 * one table, read in batches; ids being read or sent are held in inProgressIds.
 */
public class UploadQueue {
    public final TableSpec tableSpec;
    public final QueueStorage storage;
    public final Set<String> inProgressIds = new HashSet<>();
    public StatusListener listener;
    public ResultsListener resultsListener;
    public int batchSize = 20;

    public UploadQueue(TableSpec tableSpec, QueueStorage storage) {
        this.tableSpec = tableSpec;
        this.storage = storage;
    }

    public int getBatchSize() {
        return batchSize;
    }

    /** Hands a page of read items on; hasMore tells whether another page may follow. */
    public void dispatchResults(List<QueueItem> items, boolean hasMore, Throwable error) {
        ResultsListener l = resultsListener;
        if (l != null) {
            l.onResults(items, hasMore, error);
        }
    }

    /** Receives the pages read from the queue. */
    public interface ResultsListener {
        void onResults(List<QueueItem> items, boolean hasMore, Throwable error);
    }
}
