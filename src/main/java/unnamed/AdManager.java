package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/** The app's ad setup (SuspendTaskRunner case 0 initialises the SDKs through it). Ads never fill. */
public final class AdManager {
    public static final AdConfig config = new AdConfig();

    private AdManager() {
    }

    /**
     * Sets up the mediation network (AppLovin) before Google Mobile Ads starts; once the SDK is up,
     * ContextDelegate runs the MAX loads that waited for it.
     */
    public static void initMediation(Context context) {
        AppLovinSdk.getInstance(context).initializeSdk(new ContextDelegate(AdConfig2.log, context.getApplicationContext()));
    }

    /** Logs an ad lifecycle event. */
    public static void logEvent(Context context, String event) {
        Logger2.log(4, "AdManager", "ad event: " + event);
    }
}
