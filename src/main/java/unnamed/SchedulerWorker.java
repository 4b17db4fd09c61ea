// Stand-in for RxJava internals (a scheduler's worker) that RunnableTask case 12 names; nothing in the app creates that case.
package unnamed;

import io.reactivex.Scheduler;

/** A worker of an RxJava scheduler. */
public abstract class SchedulerWorker extends Scheduler.Worker {
}
