/*
 * Scheduler worker that hands tasks to a pool worker and tracks each one in one of two containers,
 * immediate or delayed, both grouped under a parent container. Disposing the worker disposes the
 * parent. After that, any schedule call returns the empty disposable without queuing the task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ScheduleWorker extends io.reactivex.Scheduler.Worker {
    public volatile boolean disposed;
    public final PoolWorker scheduler;
    public final DisposableContainer immediateTasks;
    public final DisposableContainer delayedTasks;
    public final DisposableContainer tasks;

    public ScheduleWorker(PoolWorker scheduler) {
        this.scheduler = scheduler;
        this.immediateTasks = new DisposableContainer(1);
        this.delayedTasks = new DisposableContainer(0);
        DisposableContainer disposableContainer = new DisposableContainer(1);
        this.tasks = disposableContainer;
        // With both children added to the parent, one dispose of tasks reaches every tracked task.
        disposableContainer.add(this.immediateTasks);
        disposableContainer.add(this.delayedTasks);
    }

    @Override
    public final void dispose() {
        // Only the first call disposes; later calls see the flag and do nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.tasks.dispose();
        }
    }

    @Override
    public final Disposable2 schedule(Runnable run) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.scheduler.scheduleActual(run, 0L, TimeUnit.MILLISECONDS, this.immediateTasks);
    }

    @Override
    public final Disposable2 schedule(Runnable run, long delay, TimeUnit unit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.scheduler.scheduleActual(run, delay, unit, this.delayedTasks);
    }
}
