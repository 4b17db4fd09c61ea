package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public abstract class RxUtils {

    /**
     * True in a debuggable build, which asks for test ad units instead of the configured ones.
     */
    public static boolean isTestMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Once a notch is found, lets the activity's window draw into the short-edge cutout
     * (LifecycleState2's cutout setting); without a notch nothing changes.
     */
    public static void applyNotch(Activity activity, NotchInfo notchInfo) {
        SettingsCallback callback = LifecycleState2.INSTANCE.callback;
        if (notchInfo != null && notchInfo.hasNotch && callback != null && activity instanceof BaseActivity) {
            callback.setConfig((BaseActivity) activity);
        }
    }
}
