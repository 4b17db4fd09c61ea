package unnamed;

/** A task with a priority; SuspendTaskRunner case 5 lets a marked task go first only over tasks of equal or higher priority value. */
public abstract class TaskWithLegacyMarker extends Task {
    public final int priority;

    public TaskWithLegacyMarker(String name, int priority) {
        super(name);
        this.priority = priority;
    }
}
