package unnamed;

/** Told of a task that ended with an error. */
public interface TaskExceptionCallback {
    void invoke(Object task, Exception error);
}
