/*
 * Reads the rx2.purge-enabled and rx2.purge-period-seconds system properties once at class load.
 * When purging is enabled, it starts one single-thread scheduled executor on an RxThreadFactory
 * named RxSchedulerPurge, which runs IndexedRunnable(5) at that fixed period. Purging defaults to
 * on and the period to 1 second, and an unparseable period also falls back to 1. PURGE_EXECUTOR
 * holds the installed executor, and EXECUTORS starts empty here.
 */
package unnamed;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurgeSettings {

    public static final boolean PURGE_ENABLED;
    public static final int PURGE_PERIOD_SECONDS;
    public static final AtomicReference PURGE_EXECUTOR;
    public static final ConcurrentHashMap EXECUTORS;


    static{
        Properties props = System.getProperties();

        boolean enabled;
        if (props.containsKey("rx2.purge-enabled")) {
            enabled = Boolean.parseBoolean(props.getProperty("rx2.purge-enabled"));
        } else {
            enabled = true;
        }

        int period;
        // The period property is read only when purging is enabled; otherwise the period stays 1.
        if (enabled && props.containsKey("rx2.purge-period-seconds")) {
            try {
                period = Integer.parseInt(props.getProperty("rx2.purge-period-seconds"));
            } catch (NumberFormatException ex) {
                period = 1;
            }
        } else {
            period = 1;
        }

        PURGE_ENABLED = enabled;
        PURGE_PERIOD_SECONDS = period;

        PURGE_EXECUTOR = new AtomicReference();
        EXECUTORS = new ConcurrentHashMap();

        if (enabled) {
            // Compare-and-set loop: installs a new executor only while none is set, then stops at
            // the first one found.
            while (true) {
                ScheduledExecutorService current = (ScheduledExecutorService) PURGE_EXECUTOR.get();
                if (current != null) {
                    break;
                }

                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));

                if (PURGE_EXECUTOR.compareAndSet(
                        current, next)) {
                    IndexedRunnable r = new IndexedRunnable(5);
                    long periodSeconds = PURGE_PERIOD_SECONDS;
                    // The initial delay equals the period, so with the default of 1 the first run
                    // comes one second after install and then every second.
                    next.scheduleAtFixedRate(r, periodSeconds, periodSeconds, TimeUnit.SECONDS);
                    break;
                }
                // Another thread installed its executor first; drop ours and check again.
                next.shutdownNow();
            }
        }
    }

}
