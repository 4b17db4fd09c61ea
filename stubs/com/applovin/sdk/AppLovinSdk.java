// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// the SDK entry point. Initialisation completes at once; no ad ever fills.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.sdk.j_2;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private final j_2 sdkContext = new j_2();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** The SDK's internal context, which holds its logger. */
    public j_2 a() {
        return sdkContext;
    }

    /** Initialisation completes at once: the listener hears it on the calling thread. */
    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }
    }

    /** There are no networks to debug: does nothing. */
    public void showMediationDebugger() {
    }

    private final AppLovinAdService adService = new AppLovinAdService();

    /** The ad service (MultiRoleHolder case 3's banner loads); it never fills. */
    public AppLovinAdService getAdService() {
        return adService;
    }

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    /** The SDK's settings (SuspendTaskRunner case 0 sets the muted flag). */
    public AppLovinSdkSettings getSettings() {
        return settings;
    }
}
