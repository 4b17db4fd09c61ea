package com.pridavio.mobileads;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.applovin.impl.sdk.MaxLogger;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.pridavio.mobileads.data.Constants;
import com.pridavio.mobileads.data.Waterfall;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.utils.AdLifecycle;
import com.pridavio.mobileads.utils.CompatConsentStatus;
import com.pridavio.mobileads.utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class providing access to initialization, setting configuration options and logging.
 */
public class MobileAds {
    private static final String TAG = "MobileAds";
    /**
     * Cache of waterfall objects keyed by ad_unit_id, filled lazily from
     * sCustomWaterfallOriginalJson on first lookup.
     */
    private static final Map<String, JSONObject> sCustomWaterfallConfigurations = new HashMap<>();
    public static AdLifecycle sAdLifecycle;
    /**
     * Stays null until set from outside this class; getProxyRequestActivity only launches the
     * activity and reads this field.
     */
    public static Activity sProxyRequestActivity;
    private static boolean sInitialized;
    private static boolean sInitializing;
    private static String sCustomWaterfallOriginalJson;
    private static boolean sPreferCustomWaterfallMediation = true;
    private static boolean sAllowRedirectCustomWaterfallMediation = true;
    private static AppLovinSdkConfiguration sAppLovinSdkConfiguration;

    private MobileAds() {
    }


    /**
     * Returns the current proxy activity; when none exists it launches one with the given context
     * and still returns null on that call, since the launch is asynchronous.
     */
    public static Activity getProxyRequestActivity(Context app) {
        if (app == null && sProxyRequestActivity == null) {
            Log.e(TAG, "invalid parameter");
            return null;
        }
        if (sProxyRequestActivity == null) {
            final Intent intent = new Intent();
            // NEW_TASK lets startActivity work from a non-Activity context such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(app, ProxyRequestActivity.class));
            try {
                app.startActivity(intent);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            Log.d(TAG, "initialize proxy request activity");
        }

        return sProxyRequestActivity;
    }

    public static Waterfall getWaterfall(String adUnitId) {
        try {
            // Parsing runs only while the cache is empty, so a JSON array with no entries is
            // reparsed on every call.
            if (sCustomWaterfallConfigurations.isEmpty() && sCustomWaterfallOriginalJson != null) {
                final JSONArray jsonArray = new JSONArray(sCustomWaterfallOriginalJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject waterfall = jsonArray.getJSONObject(i);
                    // Entries without ad_unit_id are keyed by the empty string, and a repeated id
                    // keeps the last entry.
                    sCustomWaterfallConfigurations.put(waterfall.optString("ad_unit_id"), waterfall);
                }
            }
            final JSONObject waterfall = sCustomWaterfallConfigurations.get(adUnitId);
            if (waterfall != null) {
                return new Waterfall(waterfall);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true if the user has agreed to the terms of service and privacy policy.
     */
    public static boolean hasUserConsent(final Context context) {
        // Runs before the read so consent stored in an older format is brought up to date first.
        CompatConsentStatus.compatVersion(context);
        return AppLovinPrivacySettings.hasUserConsent(context);
    }

    private static AppLovinSdk.SdkInitializationListener initSdkListener() {
        AppLovinSdk.SdkInitializationListener listener;
        // Stores the configuration that isShowConsentDialog and the alpha-2 check read; until it
        // runs they fall back to device locale.
        listener = (config) -> {
            Log.d(TAG, "SDK initialized.");
            sInitializing = false;
            sInitialized = true;
            sAppLovinSdkConfiguration = config;
        };
        return listener;
    }

    /**
     * Initializes the SDK. Call this method as early as possible in your application's
     * lifecycle. Subsequent initialize method calls will be ignored if the SDK is already
     * initialized or initializing.
     *
     * @param context       Application context
     * @param configuration Configuration object for SDK initialization settings
     */
    public static void initialize(final Context context, final SdkConfiguration configuration) {
        // Neither flag is thread-safe, so concurrent first calls can both pass these checks.
        if (sInitialized) {
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "MobileAds is already initialized");
            return;
        }

        if (sInitializing) {
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "MobileAds is currently initializing.");
            return;
        }
        // initialize sets sInitialized itself at the end, so this listener-free path never waits
        // for the AppLovin SDK callback.
        sInitializing = true;
        long startMillis = System.currentTimeMillis();
        getProxyRequestActivity(context);

        // configure logger
        if (configuration.getLogLevel() == MoPubLog.LogLevel.DEBUG) {
            MoPubLog.setLogLevel(configuration.getLogLevel());
        } else if (configuration.getLogger().enable()) {
            MoPubLog.addLogger(configuration.getLogger(), MoPubLog.LogLevel.DEBUG);
            MaxLogger.addLogger(AppLovinSdk.getInstance(context));
        }

        // configure analytics listener
        Analytics.setAnalyticsListener(configuration.getAnalyticsListener());

        sCustomWaterfallOriginalJson = configuration.getCustomWaterfallOriginalJson();
        sPreferCustomWaterfallMediation = configuration.isPreferCustomWaterfallMediation();
        sAllowRedirectCustomWaterfallMediation = configuration.isAllowRedirectCustomWaterfallMediation();
        sInitializing = false;
        sInitialized = true;
        long timeUsed = System.currentTimeMillis() - startMillis;
        Log.d(TAG, "initializeSdk: " + timeUsed);
    }

    public static boolean isAllowRedirectCustomWaterfallMediation() {
        return sAllowRedirectCustomWaterfallMediation;
    }

    /**
     * Countries contain in EU(European Union) comply GDPR for user data privacy and personalized advertising.
     * <p>
     * return true if the user location in European Union
     */
    private static boolean isEuropeanCountryAlpha2Code() {
        // may be not initialized yet
        if (sAppLovinSdkConfiguration == null) return false;

        // Alpha-2 code from the SDK, upper-cased with a fixed locale so the comparison does not
        // depend on the device language.
        String countryCode = sAppLovinSdkConfiguration.getCountryCode().toUpperCase(Locale.ENGLISH);
        return Arrays.asList(Constants.EUROPEAN_COUNTRY_ALPHA_2_CODES).contains(countryCode);
    }

    private static boolean isEuropeanCountryAlpha3Code() {
        // Fallback using the system locale's alpha-3 code when no SDK configuration exists yet.
        String countryCode = Utils.getSystemISO3Country();
        return Arrays.asList(Constants.EUROPEAN_COUNTRY_ALPHA_3_CODES).contains(countryCode);
    }

    /**
     * Indicates whether the SDK has been initialized or not.
     */
    public static boolean isInitialized() {
        return sInitialized;
    }

    /**
     * Indicates whether the SDK has been initializing or not.
     */
    public static boolean isInitializing() {
        return sInitializing;
    }

    public static boolean isPreferCustomWaterfallMediation() {
        return sPreferCustomWaterfallMediation;
    }

    /**
     * Indicates whether consent dialog needs to be shown to this user.
     */
    public static boolean isShowConsentDialog() {
        // Before the SDK configuration arrives, the decision rests only on the device locale.
        if (sAppLovinSdkConfiguration == null) return isEuropeanCountryAlpha3Code();

        // UNKNOWN defers to the country check; any other state is answered by the SDK directly.
        if (sAppLovinSdkConfiguration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.UNKNOWN) {
            return isEuropeanCountryAlpha2Code();
        } else {
            return sAppLovinSdkConfiguration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES;
        }
    }

    /**
     * Register ActivityLifecycleCallback to listen to Android activity
     *
     * @param application instance
     */
    public static void registerLifecycle(Application application) {
        // Only the first Application is kept; later calls are no-ops.
        if (sAdLifecycle == null) {
            sAdLifecycle = new AdLifecycle(application);
        }
    }

    /**
     * Register LifecycleCallbacks to listen to application lifecycle
     *
     * @param callbacks instance
     */
    public static void registerLifecycleCallbacks(AdLifecycle.LifecycleCallbacks callbacks) {
        // Callbacks are silently dropped if registerLifecycle has not been called yet.
        if (sAdLifecycle != null) sAdLifecycle.registerLifecycleCallbacks(callbacks);
    }

    /**
     * Sets whether the user has agreed to the terms of service and privacy policy.
     */
    public static void setHasUserConsent(final Context context, final boolean hasUserConsent) {
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context);
    }

    public static boolean shouldStopRequest() {
        // With no lifecycle tracking, requests are never stopped.
        if (sAdLifecycle == null) return false;
        return !sAdLifecycle.isApplicationInForeground() && !sAdLifecycle.isApplicationVisible();
    }

    /**
     * Shows an alert for verifying ad network integration and viewing network-specific debugging info.
     *
     * @param context An Activity context
     */
    public static void showMediationDebugger(final Context context) {
        AppLovinSdk.getInstance(context).showMediationDebugger();
    }

    public static void unregisterLifecycleCallbacks(AdLifecycle.LifecycleCallbacks callbacks) {
        if (sAdLifecycle != null) sAdLifecycle.unregisterLifecycleCallbacks(callbacks);
    }

}
