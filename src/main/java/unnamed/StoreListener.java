package unnamed;

/**
 * Listener of a cloud AI task (CloudAiTaskOperator.statusListener): the task started, a stage
 * reported its time (or a negative value on a stalled upload), the result is ready, or it failed.
 */
public interface StoreListener {
    void onTaskStart(String function);

    void onTaskStageTime(int stage, long value, String function);

    void onTaskSuccess(int taskStatus, String function, String resultUrl, String cloudUrl);

    void onTaskFailed(int taskStatus, int errorCode, String function, String message);

    /**
     * The result file is downloaded to localPath (from remotePath): the task succeeded with it
     * (CloudDownloadCallback's name; taskState is the state before the reset to 0).
     */
    default void onDownloaded(int taskState, String function, String localPath, String remotePath) {
        onTaskSuccess(taskState, function, localPath, remotePath);
    }
}
