package unnamed;

/**
 * Task statuses (1 completed, 2 paused, 3 error, 4 error before start, 5 cancelled, 6 same task
 * running) as the case numbers EventBuilder.onTaskFinished switches on.
 */
public final class TaskStatusMappings {
    public static final int[] ORDINALS = {0, 1, 2, 3, 4, 5, 6};

    private TaskStatusMappings() {
    }
}
