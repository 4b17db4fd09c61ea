/*
 * Base for interstitial ad implementations: stores the activity, ad unit ID and listener, and
 * leaves loading, showing, readiness and teardown to subclasses.
 */
package com.pridavio.mobileads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

abstract class InterstitialAd {
    public Activity mActivity;
    public String mAdUnitId;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public InterstitialAdListener mListener;

    public InterstitialAd(Activity activity, String adUnitId){
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public void setListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public abstract void destroy();

    public abstract boolean isReady();

    public abstract void load();

    public abstract boolean show(String placement);
}
