package unnamed;

/**
 * The cancel flag of a cloud task's file side, as CloudDownloadCallback reads it: set when the
 * task is cancelled, so late upload and download results are dropped. GoogleCloudFileOperator is
 * meant to extend it (and keep its cancel flag here), so the download callbacks can take it.
 */
public class CloudOperator {
    /** Set by cancelTasks, cleared when a new upload starts: late results are dropped meanwhile. */
    public boolean cancelled;
}
