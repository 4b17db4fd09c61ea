// Stand-in for WorkManager internals that SwitchTask case 22 names; nothing in the app creates that case.
package unnamed;

/** The foreground notification a worker asks for (WorkManager ForegroundInfo role). */
public class ForegroundDetails {
}
