package unnamed;

/**
 * The cloud task finished on the server (before its result is downloaded); resId is the task's id.
 * The timing step reads the task time when it arrives.
 */
public final class TaskFinished implements ItemState {
    public final String resId;

    public TaskFinished(String resId) {
        this.resId = resId;
    }
}
