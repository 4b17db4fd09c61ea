/*
 * Contract taking an Activity to set configuration, to report readiness, and to show something
 * that reports through a CloudAiTaskCallback2.
 */
package unnamed;

import android.app.Activity;

public interface SettingsCallback {
    void setConfig(Activity baseActivity);

    void show(Activity activity, CloudAiTaskCallback2 callback);

    boolean isReady(Activity activity);
}
