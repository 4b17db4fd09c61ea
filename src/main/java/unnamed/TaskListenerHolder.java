package unnamed;

/** Links a task listener (an EventBuilder of callbacks) to the task registry. */
public class TaskListenerHolder {
    public final int kind;
    public Object registry = new TaskRegistry();
    public Object listener;

    public TaskListenerHolder(int kind) {
        this.kind = kind;
    }
}
