package unnamed;

import android.content.Context;

/**
 * The ad layer's shared settings (the code's "ASConfig"): its log channels, and the dispatcher that
 * holds the MAX loads queued until the AppLovin SDK is initialised (DEFAULT and dispatcher are the
 * same one; ContextDelegate flushes it once the SDK is up). Its MAX SDK key is the one the ad start
 * (SuspendTaskRunner case 0) puts in AdManager.config.
 */
public final class AdConfig2 {
    public static final AdLog log = new AdLog();
    public static final AdLogger logger = AdLogger.getInstance();
    public static final CallbackDispatcher dispatcher = new CallbackDispatcher();
    public static final CallbackDispatcher DEFAULT = dispatcher;

    private AdConfig2() {
    }

    /**
     * False while the ad start has not set the MAX SDK key; loads before the SDK is up then wait
     * on the dispatcher.
     */
    public static boolean isSdkReady(Context context, String adFormatName) {
        String maxSdkKey = AdManager.config.sdkKey;
        return context != null && maxSdkKey != null && !maxSdkKey.isEmpty();
    }
}
