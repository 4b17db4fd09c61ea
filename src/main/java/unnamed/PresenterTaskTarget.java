package unnamed;

/**
 * A presenter whose steps PresenterTask runs by id (the remove tool's steps 2 to 4).
 */
public interface PresenterTaskTarget {
    void runPresenterTask(int taskId);
}
