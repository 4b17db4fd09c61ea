package unnamed;

/** Told of a task's progress: bytes done of total. */
public interface TaskProgressCallback {
    void invoke(Object task, long done, long total);
}
