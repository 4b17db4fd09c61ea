/*
 * Combines a disposable RxJava handle with TaskQueue and an integer priority.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public interface Prioritized extends Disposable, TaskQueue {
    int getPriority();
}
