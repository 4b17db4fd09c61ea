/*
 * Coroutine dispatcher and Delay built on a plain Executor. When the executor can schedule,
 * timeouts and delayed resumes go to it; otherwise, or when it rejects the task, they fall back to
 * DefaultDelay. A rejected task is reported to RxJavaPlugins.onError as a CancellationException
 * caused by the rejection. A rejected dispatch then runs on IoDispatcher instead. Two instances
 * are equal when they wrap the same executor, and close shuts that executor down if it is an
 * ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.CancellableContinuation;
import io.reactivex.plugins.RxJavaPlugins;

public final class ExecutorDispatcher extends AbstractClosableResource implements Delay {
   public final Executor executor;

   public ExecutorDispatcher(Executor executor) {
      this.executor = executor;
      Method method = ReflectionHelper.removeOnCancelMethod;

      // For a ScheduledThreadPoolExecutor, the method found through reflection is invoked with
      // true so cancelled delayed tasks are dropped from the queue. Any failure, including a
      // missing method, is swallowed.
      try {
         ScheduledThreadPoolExecutor scheduledPool;
         if (executor instanceof ScheduledThreadPoolExecutor) {
            scheduledPool = (ScheduledThreadPoolExecutor)executor;
         } else {
            scheduledPool = null;
         }

         if (scheduledPool != null) {
            Method removeOnCancel = ReflectionHelper.removeOnCancelMethod;
            if (removeOnCancel != null) {
               removeOnCancel.invoke(scheduledPool, Boolean.TRUE);
            }
         }
      } catch (Throwable ignored) {
      }

   }

   @Override
   public final boolean equals(Object other) {
      // Equality compares executor identity, not equals, which matches identityHashCode below.
      return other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).executor == this.executor;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }

   @Override
   public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, ContextElement context) {
      Executor executor = this.executor;
      ScheduledExecutorService scheduler = null;
      if (executor instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)executor;
      }

      ScheduledFuture future = null;
      if (scheduler != null) {
         try {
            future = scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            // A rejected schedule leaves future null, so after the report the call falls through
            // to DefaultDelay.
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            RxJavaPlugins.onError(context, cancellation);
         }
      }

      if (future != null) {
         return new FutureDisposable(future);
      }

      // Reached when the executor cannot schedule or rejected the task.
      return DefaultDelay.INSTANCE.invokeOnTimeout(timeMillis, block, context);
   }

   @Override
   public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
      Executor executor = this.executor;
      ScheduledExecutorService scheduler = null;
      if (executor instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)executor;
      }

      ScheduledFuture resumeTask = null;
      if (scheduler != null) {
         // The scheduled task holds this dispatcher and the continuation it resumes when the delay
         // ends.
         MultiTaskRunnable resumeRunnable = new MultiTaskRunnable(16, this, continuation);
         ContextElement context = continuation.context;

         try {
            resumeTask = scheduler.schedule(resumeRunnable, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            RxJavaPlugins.onError(context, cancellation);
         }
      }

      if (resumeTask != null) {
         // Registers a handler holding the scheduled future, to run if the continuation is
         // cancelled.
         continuation.invokeOnCancellation(new CancelHandler(0, resumeTask));
      } else {
         DefaultDelay.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
      }

   }

   @Override
   public final void dispatch(ContextElement context, Runnable block) {
      try {
         this.executor.execute(block);
      } catch (RejectedExecutionException e) {
         CancellationException cancellation = new CancellationException("The task was rejected");
         cancellation.initCause(e);
         // After reporting the rejection, the block still runs on IoDispatcher, so it is not lost.
         RxJavaPlugins.onError(context, cancellation);
         DefaultDispatcher defaultDispatcher = Dispatchers2.DEFAULT;
         IoDispatcher.INSTANCE.dispatch(context, block);
      }

   }

   @Override
   public final void close() {
      Executor executor = this.executor;
      ExecutorService service;
      // Only an ExecutorService can be shut down; any other executor is left running. shutdown
      // lets queued tasks finish.
      if (executor instanceof ExecutorService) {
         service = (ExecutorService)executor;
      } else {
         service = null;
      }

      if (service != null) {
         service.shutdown();
      }

   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }
}
