package idle;

import android.app.Activity;

import unnamed.AdUtils;

/**
 * Starts the Mobile Ads initialisation. scheduled is set once the first activity has queued it
 * for the main looper's idle time; later activities start it at once (AdUtils runs it only once).
 */
public final class IdleTaskScheduler {
    public static boolean scheduled;

    public static void start(Activity activity) {
        AdUtils.INSTANCE.initAdmob(activity);
    }
}
