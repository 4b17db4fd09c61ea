// Stand-in for WorkManager internals that SwitchTask case 22 names; nothing in the app creates that case.
package unnamed;

/** WorkManager logger; logs nothing. */
public class Logger3 {
    private static final Logger3 INSTANCE = new Logger3();

    public static Logger3 get() {
        return INSTANCE;
    }

    public void debug() {
    }
}
