/*
 * Registers a new LifecycleReporter.Callbacks on the activity; the getClass call throws on a null
 * activity.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleRegistrar {
    public static void registerLifecycleCallbacks(Activity activity) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new LifecycleReporter.Callbacks());
    }
}
