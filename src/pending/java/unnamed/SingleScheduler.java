/*
 * Scheduler backed by a single-threaded scheduled executor that the constructor creates and stores
 * in an atomic reference. Workers wrap whatever executor the reference currently holds. Direct
 * scheduling wraps the runnable in an interruptible task, runs it at once or after a delay, and
 * returns that task as its disposable handle.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
   public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
   public static final RxThreadFactory THREAD_FACTORY;
   public final AtomicReference executor;

   static {
      // Created and shut down at once, so it accepts no tasks.
      ScheduledExecutorService shutdownExecutor = Executors.newScheduledThreadPool(0);
      SHUTDOWN_EXECUTOR = shutdownExecutor;
      shutdownExecutor.shutdown();
      // Priority comes from rx2.single-priority, default 5, clamped to 1..10, so 20 becomes 10 and
      // 0 becomes 1.
      THREAD_FACTORY = new RxThreadFactory(Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5))), "RxSingleScheduler", true);
   }

   public SingleScheduler() {
      AtomicReference executorRef = new AtomicReference();
      this.executor = executorRef;
      boolean purgeEnabled = SchedulerPurger.purgeEnabled;
      ScheduledExecutorService service = Executors.newScheduledThreadPool(1, THREAD_FACTORY);
      // With purging enabled, the executor is recorded in SchedulerPurger's executor map.
      if (SchedulerPurger.purgeEnabled && service instanceof ScheduledThreadPoolExecutor) {
         ScheduledThreadPoolExecutor threadPoolExecutor = (ScheduledThreadPoolExecutor)service;
         SchedulerPurger.scheduledExecutors.put(threadPoolExecutor, service);
      }

      executorRef.lazySet(service);
   }

   @Override
   public final io.reactivex.Scheduler.Worker createWorker() {
      return new ScheduledWorker((ScheduledExecutorService)this.executor.get());
   }

   @Override
   public final Disposable2 scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {
      InterruptibleFutureTask task = new InterruptibleFutureTask(runnable);
      AtomicReference executorRef = this.executor;

      try {
         Future future;
         // A zero or negative delay is submitted for immediate execution instead of being
         // scheduled.
         if (delay <= 0L) {
            future = ((ScheduledExecutorService)executorRef.get()).submit(task);
         } else {
            future = ((ScheduledExecutorService)executorRef.get()).schedule(task, delay, unit);
         }

         task.setFuture(future);
      } catch (RejectedExecutionException e) {
         // A rejected submission is reported and yields the empty disposable instead of throwing.
         RxUtils.reportError(e);
         return EmptyDisposable.INSTANCE;
      }

      return task;
   }
}
