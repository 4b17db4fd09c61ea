package unnamed;

import android.os.SystemClock;

/**
 * The save page's timing mark: SaveImageFragment calls begin() on a save's first attempt (not on
 * retries), so startTime is when the user's save began.
 */
public final class SaveStats {
    public static long startTime;

    private SaveStats() {
    }

    public static void begin() {
        startTime = SystemClock.elapsedRealtime();
    }
}
