/*
 * Runs a wrapped Runnable on the calling thread as a Callable and always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class InterruptibleFutureTask extends CancellableTask implements Callable {
    private static final long serialVersionUID = 1811839108042568751L;

    public InterruptibleFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final Object call() {
        FutureTask finished = CancellableTask.FINISHED;
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        } finally {
            // In finally, so the task is marked FINISHED and runner cleared even when run throws;
            // the exception still propagates.
            lazySet(finished);
            this.runner = null;
        }
        return null;
    }
}
