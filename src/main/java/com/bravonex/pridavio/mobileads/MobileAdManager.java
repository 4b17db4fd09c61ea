package com.bravonex.pridavio.mobileads;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity the ads of the app show over: every activity attaches itself when it is
 * created. The activity is held weakly, so a closed screen is not kept alive by it.
 */
public final class MobileAdManager {
    public static final MobileAdManager INSTANCE = new MobileAdManager();

    private WeakReference<Activity> mActivity = new WeakReference<>(null);

    private MobileAdManager() {
    }

    public void attach(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }
}
