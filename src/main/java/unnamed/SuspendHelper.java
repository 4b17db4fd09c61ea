// Stand-in for Firebase Sessions internals (the sessions settings) that MultiRoleHolder's SamplingGate case, LifecycleRegistrar and SuspendContinuation3 name; no settings server is reached.
package unnamed;

/** The sessions settings. */
public class SuspendHelper {

    /** Brings the settings up to date (a suspend call): there is nothing to fetch, so it ends at once. */
    public Object execute(Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
