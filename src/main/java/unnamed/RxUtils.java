package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public abstract class RxUtils {

    /**
     * True in a debuggable build, which asks for test ad units instead of the configured ones.
     */
    public static boolean isTestMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
