/*
 * Adapts the shared per-unit mediation app open ad to the AppOpenAd interface. Construction
 * fetches the shared instance, load wraps mListener in a listener adapter and starts loading, and
 * isReady and show delegate to the shared ad.
 */
package com.pridavio.mobileads.appOpenAd;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_ATTEMPTED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_ATTEMPTED;

import android.app.Activity;

import com.pridavio.mobileads.logging.MoPubLog;

class MaxAppOpenAdImpl extends AppOpenAd {
    private final MaxAppOpenAd mMaxAppOpenAd;

    public MaxAppOpenAdImpl(Activity activity, String adUnitId) {
        super(activity, adUnitId);
        mMaxAppOpenAd = MaxAppOpenAd.getInstance(adUnitId, activity);
    }

    /**
     * Destroying this wrapper, as PridavioIAppOpenAd.internalInvalidate does, leaves the shared
     * per-unit ad alive.
     */
    @Override
    public void destroy() {
        // Do nothing
    }

    @Override
    public boolean isReady() {
        return mMaxAppOpenAd.isReady();
    }

    @Override
    public void load() {
        MoPubLog.log(LOAD_ATTEMPTED, "Call load");
        // mListener is read at this point, so setListener must be called before load; each load
        // sets a new adapter on the shared ad.
        mMaxAppOpenAd.setListener(new MaxAppOpenAdListenerImpl(mListener));
        mMaxAppOpenAd.loadAd();
    }

    @Override
    public boolean show(String placementId) {
        MoPubLog.log(SHOW_ATTEMPTED, "Call show");
        // Returns false without calling showAd when nothing is ready.
        if (mMaxAppOpenAd.isReady()) {
            mMaxAppOpenAd.showAd(placementId);
            return true;
        }
        return false;
    }

}
