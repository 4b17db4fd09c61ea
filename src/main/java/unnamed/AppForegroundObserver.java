/*
 * Tracks whether the app is visible by setting a shared volatile flag on lifecycle start and
 * clearing it on stop. On destroy, any non-empty "AD_Exit" preference value is reported to
 * analytics.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bravonex.pridavio.AppApplication;

public final class AppForegroundObserver implements DefaultLifecycleObserver {
    public static volatile boolean foreground;
    public static final AppForegroundObserver instance = new AppForegroundObserver();

    @Override
    public final void onCreate(LifecycleOwner lifecycleHost) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleHost) {
        String G = Preferences.getString("AD_Exit", "");
        if (!TextUtils.isEmpty(G)) {
            // The key is removed before logging, so each stored value is reported at most once.
            Preferences.remove("AD_Exit");
            Analytics.logEvent(AppApplication.getAppContext(), "AD_Exit", G);
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleHost) {
        foreground = true;
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleHost) {
        foreground = false;
    }
}
