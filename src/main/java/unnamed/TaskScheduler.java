// Stand-in for WorkManager internals that SwitchTask case 22 names; nothing in the app creates that case.
package unnamed;

/** The WorkManager task executor: runs a posted task (here on the caller's thread). */
public interface TaskScheduler {
    default void post(Runnable task) {
        task.run();
    }
}
