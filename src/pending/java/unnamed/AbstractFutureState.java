/*
 * Holds the shared counters for an aggregate future: a volatile count of remaining inputs and a
 * volatile set of exceptions already seen, updated through one atomic helper chosen at class load.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public abstract class AbstractFutureState extends BaseTask {
    public static final LogFactory logger = new LogFactory(2, AbstractFutureState.class);
    public static final Preferences atomicHelper;
    public volatile Set<Throwable> seenExceptions;
    public volatile int remaining;

    static {
        Preferences helper;
        Throwable failure;
        try {
            helper = new ReflectionAtomicHelper();
            failure = null;
        } catch (Throwable t) {
            failure = t;
            helper = new LockingAtomicHelper();
        }
        atomicHelper = helper;
        if (failure != null) {
            logger.getLogger().logp(Level.SEVERE, "com.google.common.util.concurrent.AggregateFutureState", "<clinit>", "SafeAtomicHelper is broken!", failure);
        }
    }
}
