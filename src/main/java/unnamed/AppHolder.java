package unnamed;

import com.bravonex.pridavio.AppApplication;

/**
 * The holder of the application context that the filters read (AppHolder.instance.context): the
 * application's own holder, AppApplication.defaultSettings, filled by AppApplication.setAppContext.
 */
public final class AppHolder {
    public static final ContextServiceProvider instance = AppApplication.defaultSettings;

    private AppHolder() {
    }
}
