// Stand-in for WorkManager internals that SwitchTask case 22 names; nothing in the app creates that case.
package unnamed;

/** The WorkManager task executor. */
public interface TaskScheduler {
}
