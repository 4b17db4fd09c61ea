package common;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The resource fix-up the activity base (com.bravonex.pridavio.ui.activity.base.BaseActivity)
 * applies on every getResources, as AppApplication.getResources does for the application.
 */
public final class ResourcesUtil {

    /**
     * Pins fontScale to 1.0 so the system font-size setting never scales the app's text; the
     * configuration is only rewritten when the scale differs.
     */
    public static void adjust(Resources res) {
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
