package unnamed;

import android.content.Context;

/**
 * The ad layer's shared settings (the code's "ASConfig"): its log channels, and the dispatcher that
 * holds the MAX loads queued until the AppLovin SDK is initialised (DEFAULT and dispatcher are the
 * same one; ContextDelegate flushes it once the SDK is up). No MAX SDK key is shipped, so the SDK is
 * never ready and MAX loads report failure at once.
 */
public final class AdConfig2 {
    public static final AdLog log = new AdLog();
    public static final AdLogger logger = AdLogger.getInstance();
    public static final CallbackDispatcher dispatcher = new CallbackDispatcher();
    public static final CallbackDispatcher DEFAULT = dispatcher;
    /**
     * The AppLovin MAX SDK key; empty, as none is shipped.
     */
    public static String maxSdkKey = "";

    private AdConfig2() {
    }

    public static boolean isSdkReady(Context context, String adFormatName) {
        return context != null && maxSdkKey != null && !maxSdkKey.isEmpty() && dispatcher.flushed;
    }
}
