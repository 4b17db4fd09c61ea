package com.pridavio.mobileads.interstitial;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;

import android.app.Activity;
import android.text.TextUtils;

import com.pridavio.mobileads.Analytics;
import com.pridavio.mobileads.exception.AdContextNullException;
import com.pridavio.mobileads.logging.MoPubLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance per ad unit ID, cached in a static map. All instances share one weakly held
 * activity, so whichever activity was updated last hosts the ads.
 */
public class MaxInterstitialAd extends com.applovin.mediation.ads.MaxInterstitialAd {

    private static final String TAG = MaxInterstitialAd.class.getSimpleName();

    /**
     * A weak reference keeps a finished activity from being held by the static field.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    // Static state: adUnitId -> MaxInterstitialAd instance
    private static final Map<String, MaxInterstitialAd> instances = new HashMap<>();
    private static final Object instancesLock = new Object();

    /**
     * The primary method for obtaining an instance of an interstitial ad.
     *
     * @param adUnitId the ID for the ad unit from which you want to load ads.
     * @param activity the parent activity
     * @return The corresponding {@code MaxInterstitialAd} instance.
     */
    public static MaxInterstitialAd getInstance(final String adUnitId, final Activity activity) {
        MoPubLog.log(CUSTOM, "getInstance(" + "adUnitId=" + adUnitId + ", activity=" + activity + ")");

        if (adUnitId == null) {
            throw new IllegalArgumentException("No ad unit ID specified");
        }

        if (TextUtils.isEmpty(adUnitId)) {
            throw new IllegalArgumentException("Empty ad unit ID specified");
        }

        if (activity == null) {
            throw new IllegalArgumentException("No activity specified");
        }

        // Runs even when a cached instance is returned, so the newest activity becomes the one
        // used.
        updateActivity(activity);

        // Instantiate and return the corresponding interstitial ad instance.
        synchronized (instancesLock) {
            MaxInterstitialAd result = instances.get(adUnitId);

            // A cached instance keeps the activity it was first created with; getActivity still
            // returns the shared reference.
            if (result != null) return result;

            result = new MaxInterstitialAd(adUnitId, activity);
            instances.put(adUnitId, result);
            return result;
        }
    }

    /**
     * Sets the last active activity for posting the ads in.
     *
     * @param activity The last active activity specified
     */
    public static void updateActivity(Activity activity) {
        MoPubLog.log(CUSTOM, "updateActivity(activity=" + activity + ")");
        // A null activity is ignored, so the previous reference stays in place.
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    private MaxInterstitialAd(final String adUnitId, final Activity activity) {
        super(adUnitId, activity);
    }

    @Override
    public void destroy() {
        super.destroy();
        MoPubLog.log(CUSTOM, "destroy");
        synchronized (instancesLock) {
            // Removed from the cache so the next getInstance for this ad unit builds a new
            // instance.
            instances.remove(getAdUnitId());
        }

    }

    @Override
    public Activity getActivity() {
        MoPubLog.log(CUSTOM, "getActivity()");
        // A cleared reference is reported but still returned as null.
        if (activityRef.get() == null) {
            MoPubLog.log(CUSTOM, "Activity context is null");
            Analytics.logException(new AdContextNullException("Activity context is null"));
        }

        return activityRef.get();
    }
}
