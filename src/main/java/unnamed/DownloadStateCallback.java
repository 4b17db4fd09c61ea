package unnamed;

/**
 * Told when a download task reaches a state: EventBuilder takes one each for cancelled, queued,
 * completed and paused (beside TaskStartCallback, TaskProgressCallback and TaskErrorCallback);
 * nothing calls it yet.
 */
public interface DownloadStateCallback {
}
