package unnamed;

/**
 * Adds a priority to types that are both Disposable2 and TaskQueue.
 */
public interface Prioritized extends Disposable2, TaskQueue {
    int getPriority();
}
