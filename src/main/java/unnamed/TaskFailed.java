package unnamed;

/**
 * The cloud task failed on the server (one shared instance); the timing step marks the task step
 * -1.0.
 */
public final class TaskFailed implements ItemState {
    public static final TaskFailed INSTANCE = new TaskFailed();

    private TaskFailed() {
    }
}
