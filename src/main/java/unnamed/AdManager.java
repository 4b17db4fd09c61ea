package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/** The app's ad setup (SuspendTaskRunner case 0 initialises the SDKs through it). Ads never fill. */
public final class AdManager {
    public static final AdConfig config = new AdConfig();

    private AdManager() {
    }

    /** Sets up the mediation network (AppLovin) before Google Mobile Ads starts. */
    public static void initMediation(Context context) {
        // the stand-in SDK completes its initialisation when the instance is created
        AppLovinSdk.getInstance(context);
    }

    /** Logs an ad lifecycle event. */
    public static void logEvent(Context context, String event) {
        Logger2.log(4, "AdManager", "ad event: " + event);
    }
}
