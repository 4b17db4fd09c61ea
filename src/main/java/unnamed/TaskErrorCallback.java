package unnamed;

/** Told of a task error (retry or failure). */
public interface TaskErrorCallback extends TaskExceptionCallback {
}
