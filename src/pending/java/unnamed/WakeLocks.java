/*
 * Builds wake locks from the application context's PowerManager, prefixing each tag with
 * "WorkManager: ", and records every lock with its full tag in a weakly keyed map, locking on that
 * map while writing.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public abstract class WakeLocks {
    public static final WeakHashMap wakeLockTags;

    static {
        Logger3.createTag("WakeLocks");
        wakeLockTags = new WeakHashMap<>();
    }

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        Context applicationContext = context.getApplicationContext();
        PowerManager powerManager = (PowerManager) applicationContext.getSystemService("power");
        String wakeLockTag = "WorkManager: ".concat(tag);
        // Level 1 is PARTIAL_WAKE_LOCK; the lock is returned without being acquired.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, wakeLockTag);
        WeakHashMap wakeLockTags = WakeLocks.wakeLockTags;
        synchronized (wakeLockTags) {
            wakeLockTags.put(wakeLock, wakeLockTag);
        }

        return wakeLock;
    }
}
