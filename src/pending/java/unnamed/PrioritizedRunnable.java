/*
 * Task wrapper that orders by priority and, when run, hands its queue item to the dispatcher with
 * true.
 */
package unnamed;

public final class PrioritizedRunnable implements Comparable, Runnable {
    public final AppLogManager dispatcher;
    public final QueueItem task;
    public final int priority;

    public PrioritizedRunnable(AppLogManager appLogManager, int i, QueueItem queueItem) {
        this.dispatcher = appLogManager;
        this.task = queueItem;
        this.priority = i;
    }

    @Override
    public final int compareTo(Object o) {
        // Reversed subtraction puts higher priority first: this priority 5 against 2 gives 2 - 5 =
        // -3.
        return ((PrioritizedRunnable) o).priority - this.priority;
    }

    @Override
    public final void run() {
        this.dispatcher.dispatch(this.task, true);
    }
}
