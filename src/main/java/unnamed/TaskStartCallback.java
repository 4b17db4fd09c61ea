package unnamed;

/** Told when a task starts. */
public interface TaskStartCallback {
    void invoke(Object task);
}
