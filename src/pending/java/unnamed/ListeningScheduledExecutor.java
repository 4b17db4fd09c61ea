/*
 * Adapts a ScheduledExecutorService so each scheduled job yields a ScheduledFutureTask. Every
 * method wraps the job in a task object, hands that wrapper to the delegate and pairs it with the
 * ScheduledFuture the delegate returned.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhdj;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListeningScheduledExecutor extends AbstractListeningExecutorService implements zzhdj {
    public final ScheduledExecutorService delegate;

    public ListeningScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override
    public final ScheduledFutureTask scheduleWithFixedDelay(final Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        final RunnableTask2 runnableTask2 = new RunnableTask2(runnable);
        final ScheduledFuture<?> scheduleWithFixedDelay = this.delegate.scheduleWithFixedDelay(runnableTask2, j, j2, timeUnit);
        return new ScheduledFutureTask(runnableTask2, scheduleWithFixedDelay);
    }

    @Override
    public final ScheduledFutureTask scheduleAtFixedRate(final Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        final RunnableTask2 runnableTask2 = new RunnableTask2(runnable);
        final ScheduledFuture<?> scheduleAtFixedRate = this.delegate.scheduleAtFixedRate(runnableTask2, j, j2, timeUnit);
        return new ScheduledFutureTask(runnableTask2, scheduleAtFixedRate);
    }

    @Override
    public final ScheduledFutureTask schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        // Executors.callable(runnable, null) adapts the Runnable, so this task completes with a
        // null result.
        final CallableTask callableTask = new CallableTask(Executors.callable(runnable, null));
        final ScheduledFuture<?> schedule = this.delegate.schedule(callableTask, j, timeUnit);
        return new ScheduledFutureTask(callableTask, schedule);
    }

    @Override
    public final ScheduledFutureTask schedule(Callable callable, long j, TimeUnit timeUnit) {
        final CallableTask callableTask = new CallableTask(callable);
        final ScheduledFuture<?> schedule = this.delegate.schedule(callableTask, j, timeUnit);
        return new ScheduledFutureTask(callableTask, schedule);
    }
}
