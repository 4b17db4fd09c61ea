// Stand-in for kotlinx.coroutines LimitedDispatcher internals that SwitchTask case 14 names; nothing in the app creates that case.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A dispatcher that runs at most a few workers on its base dispatcher: the queued tasks, the lock
 * and the count of running workers.
 */
public class BoundedDispatcher {
    public static final AtomicIntegerFieldUpdater<BoundedDispatcher> RUNNING_WORKERS =
            AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningWorkers");

    public final CoroutineDispatcher baseDispatcher;
    public final Object lock = new Object();
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public volatile int runningWorkers;

    public BoundedDispatcher(CoroutineDispatcher baseDispatcher) {
        this.baseDispatcher = baseDispatcher;
    }

    /** The next queued task, or null when none is left. */
    public Runnable nextTask() {
        return queue.poll();
    }
}
