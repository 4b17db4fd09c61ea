// Stand-in for WorkManager internals that SwitchTask case 22 names; nothing in the app creates that case.
package unnamed;

/** Moves a worker into the foreground on its task executor. */
public class ForegroundSetter {
    public TaskScheduler taskExecutor;
}
