/*
 * Runs a runnable through a new worker on each call, with an optional delay, and returns a handle
 * that can dispose it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;

public abstract class Scheduler {
  static {
    TimeUnit minutes = TimeUnit.MINUTES;
    // 15 min
    minutes.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());
  }

  public Disposable scheduleDirect(Runnable runnable) {
    return this.scheduleDelayed(runnable, 0L, TimeUnit.NANOSECONDS);
  }


  /**
   * Each call creates its own worker, and the returned ScheduledRunnable is built from both the
   * runnable and that worker.
   */
  public Disposable scheduleDelayed(Runnable runnable, long amount, TimeUnit unit) {
    final ScheduledRunnable scheduledRunnable;
    io.reactivex.Scheduler.Worker createWorker = this.createWorker();

    scheduledRunnable = new ScheduledRunnable(runnable, createWorker);
    createWorker.schedule(scheduledRunnable, amount, unit);
    return scheduledRunnable;
  }

  public abstract io.reactivex.Scheduler.Worker createWorker();
}
