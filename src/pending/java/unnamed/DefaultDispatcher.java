/*
 * Provides one shared dispatcher, built in the static initializer around a WorkerScheduler sized
 * from SchedulerDefaults, which hands every block to that scheduler and refuses to be closed.
 */
package unnamed;

public final class DefaultDispatcher extends AbstractClosableResource {
   public static final DefaultDispatcher instance;
   public WorkerScheduler scheduler;

   @Override
   public final void close() {
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override
   public final void dispatchYield(ContextElement unused, Runnable block) {
      // Yielded and ordinary dispatches go to the same scheduler and differ only in the third
      // argument, 6 here and 2 in dispatch.
      WorkerScheduler.dispatch(scheduler, block, 6);
   }

   @Override
   public final void dispatch(ContextElement unused, Runnable block) {
      WorkerScheduler.dispatch(scheduler, block, 2);
   }

   @Override
   public final String toString() {
      return "Dispatchers.Default";
   }

   static {
      DefaultDispatcher maybe = new DefaultDispatcher();
      maybe.scheduler = new WorkerScheduler(SchedulerDefaults.corePoolSize, SchedulerDefaults.keepAliveTime, SchedulerDefaults.maxPoolSize, SchedulerDefaults.name);
      instance = maybe;
   }
}
