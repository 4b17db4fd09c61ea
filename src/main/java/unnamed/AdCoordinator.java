package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The screen-wide ad entry that follows the screen size (BaseActivity re-registers it with the
 * activity when the size changes, and lets it go when the screen releases its ads). Ads never fill,
 * so it only remembers which screen it is bound to.
 */
public final class AdCoordinator {
    public static final AdCoordinator INSTANCE = new AdCoordinator();

    /**
     * The screen the entry is bound to, or null while it is not registered.
     */
    public WeakReference<Activity> current;

    public final void registerWith(Activity activity) {
        if (AdUtils.isProUser()) {
            return;
        }
        current = new WeakReference<>(activity);
    }

    public final void unregisterFrom(Context context) {
        current = null;
    }
}
