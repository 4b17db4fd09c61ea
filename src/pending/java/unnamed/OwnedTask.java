/*
 * Wraps an AbstractFutureTask so that a thread can be recorded as its exclusive owner. run does
 * nothing, and toString shows the wrapped task's text.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedTask extends AbstractOwnableSynchronizer implements Runnable {
    public final AbstractFutureTask task;
    public OwnedTask(AbstractFutureTask task) {
        this.task = task;
    }
    public final void assignOwnerThread(Thread thread) {
        setExclusiveOwnerThread(thread);
    }
    @Override
    public final void run() {
    }
    @Override
    public final String toString() {
        return task.toString();
    }
}
