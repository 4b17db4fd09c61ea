/*
 * Tracks and runs background work keyed by work spec id. startWork builds a WorkRunner wired to
 * the database DAOs, registers a completion listener on its result future and queues it on the
 * serial executor. stopForegroundWork moves a runner from the enqueued map to the foreground map,
 * takes a shared wake lock and starts the foreground service. stopSystemForegroundService stops
 * that service and releases the lock once no foreground work remains, while onExecuted drops
 * finished ids and relays them to listeners. Both maps, the listener list and the wake lock are
 * guarded by one monitor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.ListenableWorker;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

public final class WorkProcessor implements ExecutionListener2 {
   public static final int DEFAULT_FLAG = 0;
   public final Context context;
   public final TaskExecutor workTaskExecutor;
   public final VariantHolder configuration;
   public final WorkDatabase workDatabase;
   public final HashMap enqueuedWorkMap;
   /**
    * Runners handed to the foreground service; stopSystemForegroundService does nothing while this
    * map has entries.
    */
   public final HashMap foregroundWorkMap;
   public final List schedulers;
   public final HashSet cancelledIds;
   public final ArrayList executionListeners;
   /**
    * One lock shared by all foreground work, acquired on the first move to the foreground and
    * released when the service stops.
    */
   public PowerManager.WakeLock wakeLock;
   public final Object lock;

   static {
      Logger3.createTag("Processor");
   }

   public WorkProcessor(Context context, TaskExecutor workTaskExecutor, VariantHolder configuration, WorkDatabase workDatabase, List schedulers) {
      this.context = context;
      this.workTaskExecutor = workTaskExecutor;
      this.configuration = configuration;
      this.workDatabase = workDatabase;
      this.enqueuedWorkMap = new HashMap();
      this.foregroundWorkMap = new HashMap();
      this.schedulers = schedulers;
      this.cancelledIds = new HashSet();
      this.executionListeners = new ArrayList();
      this.wakeLock = null;
      this.lock = new Object();
   }

   /**
    * Returns false for a null runner; otherwise it flags the runner as interrupted, cancels its
    * future with interruption and returns true.
    */
   public static boolean interruptWork(String workSpecId, WorkRunner runner) {
      if (runner != null) {
         runner.interrupted = true;
         runner.onInterrupt();
         Future future = runner.future;
         boolean done;
         if (future != null) {
            // isDone is read before cancel because after cancel returns it always reports true,
            // which would hide whether the work had really finished.
            done = future.isDone();
            runner.future.cancel(true);
         } else {
            done = false;
         }

         ListenableWorker worker = runner.worker;
         // Only stop a worker whose future has not already completed
         if (worker != null && !done) {
            worker.stop();
         } else {
            Objects.toString(runner.workSpec);
            Logger3 logger = Logger3.get();
            int initMarker = WorkRunner.initMarker;
            logger.debug();
         }

         Logger3.get().debug();
         return true;
      } else {
         Logger3.get().debug();
         return false;
      }
   }

   public final void addExecutionListener(ExecutionListener2 listener) {
      synchronized (this.lock) {
         this.executionListeners.add(listener);
      }
   }

   @Override
   public final void onExecuted(String workSpecId, boolean needsReschedule) {
      synchronized (this.lock) {
         // Only the enqueued map is cleared here; a foreground entry with the same id is left as
         // is.
         this.enqueuedWorkMap.remove(workSpecId);
         Logger3.get().debug();
         // Listeners are called on the calling thread with the lock still held.
         for (ExecutionListener2 listener : (ArrayList<ExecutionListener2>) this.executionListeners) {
            listener.onExecuted(workSpecId, needsReschedule);
         }
      }
   }

   public final boolean isEnqueued(String workSpecId) {
      boolean enqueued;
      synchronized (this.lock) {
         // Work in either map counts, so an id already in the foreground cannot be started again.
         enqueued = this.enqueuedWorkMap.containsKey(workSpecId) || this.foregroundWorkMap.containsKey(workSpecId);
      }
      return enqueued;
   }

   public final void removeExecutionListener(ExecutionListener2 listener) {
      synchronized (this.lock) {
         this.executionListeners.remove(listener);
      }
   }

   public final void stopForegroundWork(String workSpecId, ForegroundInfo foregroundInfo) {
      synchronized (this.lock) {
         Logger3.get().info();
         // If the id is not enqueued, nothing happens: no wake lock, map change or service start.
         WorkRunner runner = (WorkRunner)this.enqueuedWorkMap.remove(workSpecId);
         if (runner != null) {
            // The wake lock is acquired only once, so several foreground works share a single
            // acquisition.
            if (this.wakeLock == null) {
               PowerManager.WakeLock wakeLock = WakeLocks.newWakeLock(this.context, "ProcessorForegroundLck");
               this.wakeLock = wakeLock;
               wakeLock.acquire();
            }

            this.foregroundWorkMap.put(workSpecId, runner);
            Intent intent = WorkIntents.createStartForegroundIntent(this.context, workSpecId, foregroundInfo);
            this.context.startForegroundService(intent);
         }
      }
   }

   public final boolean startWork(VariantHolder runtimeExtras, String workSpecId) {
      WorkRunner runner;
      synchronized (this.lock) {
         // Java monitors are reentrant, so calling isEnqueued here is allowed; a duplicate id
         // returns false without creating a runner.
         if (this.isEnqueued(workSpecId)) {
            Logger3.get().debug();
            return false;
         }

         Context context = this.context;
         TaskExecutor workTaskExecutor = this.workTaskExecutor;
         VariantHolder configuration = this.configuration;
         WorkDatabase workDatabase = this.workDatabase;
         VariantHolder defaultExtras = new VariantHolder(20);
         Context applicationContext = context.getApplicationContext();
         List schedulers = this.schedulers;
         // Null runtime extras fall back to a fresh VariantHolder(20).
         VariantHolder extras = runtimeExtras == null ? defaultExtras : runtimeExtras;

         runner = new WorkRunner();
         runner.result = new FailureResult3();
         ResultFuture workFuture = new ResultFuture();
         runner.workFuture = workFuture;
         runner.future = null;
         runner.context = applicationContext;
         runner.configuration = configuration;
         runner.processor = this;
         runner.id = workSpecId;
         runner.schedulers = schedulers;
         runner.runtimeExtras = extras;
         runner.worker = null;
         runner.taskExecutor = workTaskExecutor;
         runner.workDatabase = workDatabase;
         runner.workSpecDao = workDatabase.n();
         runner.dependencyDao = workDatabase.f();
         runner.systemIdInfoDao = workDatabase.o();

         // Reports completion back to this processor
         Task2 completionTask = new Task2(7);
         completionTask.processor = this;
         completionTask.workSpecId = workSpecId;
         completionTask.resultFuture = workFuture;
         // The completion listener runs on the configuration's tertiary executor, not on the
         // caller's thread.
         workFuture.addListener(completionTask, (Executor2)this.configuration.tertiary);
         // The id enters the map before the runner is executed, so a concurrent startWork for the
         // same id is rejected even before the runner begins.
         this.enqueuedWorkMap.put(workSpecId, runner);
      }

      ((SerialExecutor2)this.configuration.primary).execute(runner);
      Logger3.get().debug();
      return true;
   }

   public final void stopSystemForegroundService() {
      synchronized (this.lock) {
         // While foreground work is still registered, the call does nothing.
         if (this.foregroundWorkMap.isEmpty()) {
            Context context = this.context;
            int initMarker = WorkIntents.initMarker;
            Intent intent = new Intent(context, SystemForegroundService.class);
            intent.setAction("ACTION_STOP_FOREGROUND");

            try {
               // A failure to start the service is only logged, and the wake lock is still
               // released below.
               this.context.startService(intent);
            } catch (Throwable e) {
               Throwable[] errors = new Throwable[]{e};
               Logger3.get().error(errors);
            }

            PowerManager.WakeLock wakeLock = this.wakeLock;
            if (wakeLock != null) {
               wakeLock.release();
               this.wakeLock = null;
            }
         }
      }
   }
}
