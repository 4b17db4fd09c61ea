/*
 * Keeps one shared mediation app open ad per ad unit id, so repeated requests for the same unit
 * reuse one object instead of building a new one. getInstance checks its input, records the latest
 * activity, then looks up or creates the instance under a lock. destroy releases the ad and drops
 * it from the map, so the next getInstance for that unit builds a new one.
 */
package com.pridavio.mobileads.appOpenAd;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;

import android.app.Activity;
import android.text.TextUtils;

import com.pridavio.mobileads.logging.MoPubLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MaxAppOpenAd extends com.applovin.mediation.ads.MaxAppOpenAd {
    private static final String TAG = "MaxInterstitialAd";

    /**
     * Keyed by ad unit id; every get, put and remove on it happens inside a block synchronized on
     * instancesLock.
     */
    private static final Map<String, MaxAppOpenAd> instances = new HashMap<>();
    private static final Object instancesLock = new Object();
    private static WeakReference<Activity> activityRef = new WeakReference<Activity>(null);

    /**
     * Returns the shared instance for the given ad unit ID, creating it if needed.
     */
    public static MaxAppOpenAd getInstance(String adUnitId,  Activity activity) {
        MoPubLog.log(CUSTOM, "getInstance(adUnitId=" + adUnitId + ", activity=" + activity + ")");

        // A null id, an empty id or a null activity each fail fast with IllegalArgumentException,
        // before anything is recorded or created.
        if (adUnitId == null) {
            throw new IllegalArgumentException("No ad unit ID specified");
        } else if (TextUtils.isEmpty(adUnitId)) {
            throw new IllegalArgumentException("Empty ad unit ID specified");
        } else if (activity == null) {
            throw new IllegalArgumentException("No activity specified");
        }

        updateActivity(activity);

        synchronized (instancesLock) {
            MaxAppOpenAd interstitial = instances.get(adUnitId);

            // An existing instance is returned as it is and keeps the activity it was built with;
            // the new activity only reaches activityRef.
            if (interstitial != null) return interstitial;

            interstitial = new MaxAppOpenAd(adUnitId, activity);
            instances.put(adUnitId, interstitial);
            return interstitial;
        }
    }

    public static void updateActivity(Activity activity) {
        MoPubLog.log(CUSTOM, "updateActivity(activity=" + activity + ")");

        if (activity != null) {
            activityRef = new WeakReference<>(activity);

        }
    }

    private MaxAppOpenAd(String adUnitId,  Activity activity) {
        super(adUnitId, activity);
    }

    @Override
    public void destroy() {
        super.destroy();
        MoPubLog.log(CUSTOM, "destroy");
        synchronized (instancesLock) {
            // Removing the entry lets a later getInstance for this unit build a fresh instance
            // rather than return the destroyed one.
            instances.remove(getAdUnitId());
        }
    }

}
