/*
 * Loads an interstitial by walking the ad unit's waterfall one item at a time: for each item it
 * arms a timeout, builds the adapter parameters and adapter on an IO thread, then asks the adapter
 * to load on the main thread with this object as its callback. A load failure, creation error or
 * timeout cancels the timeout and moves to the next item, while a success marks the ad ready and
 * stops the walk. When hasNext reports no items left, AD_NO_FILL is reported. Adapter callbacks
 * become InterstitialAdListener events posted through the main-thread handler, and after destroy
 * show returns false and the guarded callbacks return early.
 */
package com.pridavio.mobileads.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import android.util.Log;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.pridavio.mobileads.Analytics;
import com.pridavio.mobileads.MobileAds;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.data.MaxAdapterParametersImpl;
import com.pridavio.mobileads.data.Waterfall;
import com.pridavio.mobileads.exception.AdImplStateException;
import com.pridavio.mobileads.exception.AdRequestTimeoutException;
import com.pridavio.mobileads.exception.AdShowErrorException;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.logging.MoPubLog.AdLogEvent;
import com.pridavio.mobileads.utils.BaseAdFactory;
import com.pridavio.mobileads.utils.DeviceUtils;
import com.pridavio.mobileads.utils.Preconditions;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

class PridavioInterstitialAdImpl extends InterstitialAd implements MaxInterstitialAdapterListener {

    /**
     * Adapter for the item currently loading or loaded; replaced on each internalLoad and cleared
     * by destroy.
     */
    private MaxInterstitialAdapter mBaseAd;
    /**
     * Set only by destroy and never cleared in this class, so an instance stays invalidated once
     * destroyed.
     */
    private boolean mInvalidated;
    /**
     * True from a successful adapter load until the ad is hidden or the object destroyed; show
     * requires it.
     */
    private boolean mIsReady = false;
    /**
     * Built per item in internalLoad and passed again to showInterstitialAd.
     */
    private MaxAdapterResponseParameters mMaxAdapterResponseParameters;

    /**
     * One Runnable reused for every item, so removeCallbacks in cancelTimeout removes whichever
     * timeout is pending; when it fires it is handled as a load failure and the walk moves on.
     */
    private final Runnable mTimeout;

    private Waterfall mWaterfall;

    public PridavioInterstitialAdImpl(final Activity activity, final String adUnitId) {
        super(activity, adUnitId);
        mTimeout = () -> {
            MoPubLog.log(AdLogEvent.LOAD_FAILED, "Ad loading timed out");
            Analytics.logException(new AdRequestTimeoutException("PridavioInterstitialAdImpl load timeout"));
            onInterstitialAdLoadFailed(MaxAdapterError.TIMEOUT);
        };

        // load fetches the waterfall again before walking it, replacing this value.
        mWaterfall = MobileAds.getWaterfall(adUnitId);

    }

    /**
     * The listener is read when the posted task runs, not now, so a listener cleared by destroy in
     * between is skipped.
     */
    private void adDidFail(final ErrorCode errorCode) {
        MoPubLog.log(AdLogEvent.LOAD_FAILED, "Ad failed to load.", errorCode);
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onInterstitialFailed(mAdUnitId, errorCode);
            }
        });
    }

    /**
     * Ignored after destroy; otherwise marks the ad ready and removes the pending timeout so it
     * cannot fire and start the next item.
     */
    private void adLoaded() {
        if (isInvalidated()) {
            return;
        }

        mIsReady = true;
        cancelTimeout();

        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onInterstitialLoaded(mAdUnitId);
            }
        });
    }

    private void cancelTimeout() {
        MoPubLog.log(AdLogEvent.CUSTOM, "Cancel timeout task");
        mMainHandler.removeCallbacks(mTimeout);
    }

    /**
     * Only adapters extending MediationAdapterBase get onDestroy; any other adapter type is left
     * as it is.
     */
    private void internalInvalidate() {
        if (mBaseAd instanceof MediationAdapterBase) {
            ((MediationAdapterBase) mBaseAd).onDestroy();
        }
    }

    /**
     * Example: an item with mAdTimeoutDelayMillis of 5000 whose adapter never calls back has the
     * timeout fire 5000 ms after call() runs, which calls onInterstitialAdLoadFailed(TIMEOUT) and
     * moves on to the next item.
     */
    private void internalLoad(final Waterfall.Item item) throws Exception {
        // The previous item's adapter is destroyed first; an exception there is logged and does
        // not stop the new load.
        if (mBaseAd != null) {
            try {
                internalInvalidate();
            } catch (Throwable t) {
                MoPubLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, "Invalidating old BaseAd threw an exception", t);
            }
        }

        // Create the adapter off the main thread, then start loading on the main thread
        Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public Boolean call() throws Exception {
                        MoPubLog.log(AdLogEvent.LOAD_ATTEMPTED, "Call internalLoad, " + item);
                        // Armed on the main handler from the IO thread before the adapter is
                        // created, so a slow creation also counts toward the timeout.
                        mMainHandler.postDelayed(mTimeout, item.mAdTimeoutDelayMillis);

                        mMaxAdapterResponseParameters =
                                new MaxAdapterParametersImpl.Builder(mAdUnitId)
                                        .build(item.mCustomEventData);

                        // If the factory returns an object that is not a MaxInterstitialAdapter,
                        // the cast throws ClassCastException, which reaches the error consumer and
                        // moves on to the next item.
                        mBaseAd = (MaxInterstitialAdapter) BaseAdFactory.create(mActivity, item.mCustomEventName);
                        return true;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                       @Override
                       public void accept(Boolean isSuccess) throws Exception {
                           // destroy may have run while the adapter was being created; the new
                           // adapter is then destroyed and dropped instead of loaded.
                           if (isInvalidated()) {
                               internalInvalidate();
                               mBaseAd = null;
                               return;
                           }
                           // Runs on the main thread; passing this routes the adapter's load and
                           // display callbacks into the methods below.
                           mBaseAd.loadInterstitialAd(mMaxAdapterResponseParameters, mActivity, PridavioInterstitialAdImpl.this);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A creation error cancels the armed timeout and moves on to the
                                // next item right away.
                                Log.println(6, "internalLoad", " internalLoad " + Log.getStackTraceString(throwable));
                                if (!isInvalidated()) {
                                    cancelTimeout();
                                    internalLoadNextAd();
                                }
                            }
                        }

        );
    }

    /**
     * Example: with three items where the first two fail or time out and the third loads, this
     * runs three times and adLoaded ends the walk; if the third also fails, the next call finds no
     * items left and reports AD_NO_FILL.
     */
    private void internalLoadNextAd() {
        // Reached when MobileAds returned no waterfall for this ad unit.
        if (mWaterfall == null) {
            adDidFail(ErrorCode.AD_INTERNAL_ERROR);
            return;
        }

        if (mWaterfall.hasNext()) {
            try {
                internalLoad(mWaterfall.next());
            } catch (Throwable tr) {
                tr.printStackTrace();
                MoPubLog.log(AdLogEvent.LOAD_FAILED,"Call internal load error, Load the next ad whenever possible", tr.getMessage());
                // The next attempt is posted rather than called in place, so it runs on a later
                // pass of the main loop instead of inside this call.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        internalLoadNextAd();
                    }
                });
            }
        } else {
            adDidFail(ErrorCode.AD_NO_FILL);
        }
    }

    private boolean isInvalidated() {
        return mInvalidated;
    }

    /**
     * A pending timeout or adapter creation still in flight afterwards sees the invalidated flag
     * and stops, and posted listener tasks find the listener null.
     */
    @Override
    public void destroy() {
        if (mBaseAd != null) {
            try {
                internalInvalidate();
            } catch (Throwable t) {
                MoPubLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, "Invalidating a Is Interstitial threw an exception", t);
            }
        }

        mBaseAd = null;
        mActivity = null;
        mInvalidated = true;
        mIsReady = false;
        mListener = null;
        MoPubLog.log(AdLogEvent.CUSTOM, "Call destroy");
    }

    @Override
    public boolean isReady() {
        return mIsReady;
    }

    /**
     * An empty or null ad unit ID gives AD_MISSING_UNIT_ID, then no network gives
     * AD_NO_CONNECTION; both report through adDidFail without touching the waterfall.
     */
    @Override
    public void load() {
        if (TextUtils.isEmpty(mAdUnitId)) {
            MoPubLog.log(AdLogEvent.LOAD_FAILED, "Can't load an ad in this ad view because the ad unit ID is not set. ");
            adDidFail(ErrorCode.AD_MISSING_UNIT_ID);
            return;
        }

        if (!DeviceUtils.isNetworkAvailable(mActivity)) {
            MoPubLog.log(AdLogEvent.LOAD_FAILED, "Can't load an ad because there is no network connectivity.");
            adDidFail(ErrorCode.AD_NO_CONNECTION);
            return;
        }

        // Each load walks the waterfall from its first item.
        mWaterfall = MobileAds.getWaterfall(mAdUnitId);
        internalLoadNextAd();
    }


    /**
     * Called when the interstitial ad is clicked.
     */
    @Override
    public void onInterstitialAdClicked() {
        onInterstitialAdClicked(null);
    }

    /**
     * Called when the interstitial ad is clicked; the extra data is ignored.
     *
     * @param extraInfo A Bundle containing any additional data as key-value pairs.
     */
    @Override
    public void onInterstitialAdClicked(final Bundle extraInfo) {
        MoPubLog.log(AdLogEvent.CLICKED, "Call onAdClicked");
        if (isInvalidated()) {
            return;
        }

        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onInterstitialClicked(mAdUnitId);
            }
        });
    }

    /**
     * Called when an interstitial ad has failed to display.
     *
     * @param adapterError Reason this ad failed to display.
     */
    @Override
    public void onInterstitialAdDisplayFailed(final MaxAdapterError adapterError) {
        MoPubLog.log(AdLogEvent.SHOW_FAILED, "Call onDisplayFailed", adapterError);

        Preconditions.checkNotNull(adapterError);

        if (isInvalidated()) {
            return;
        }

        // Also removes any pending load timeout; ErrorCode.toError maps the adapter error only
        // when the posted task runs.
        cancelTimeout();
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onInterstitialShowError(mAdUnitId, ErrorCode.toError(adapterError));
            }
        });
    }

    /**
     * Called when an interstitial ad is displayed on the screen.
     */
    @Override
    public void onInterstitialAdDisplayed() {
        MoPubLog.log(AdLogEvent.SHOW_SUCCESS, "Call onAdDisplayed");
        if (isInvalidated()) {
            return;
        }
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onInterstitialShown(mAdUnitId);
            }
        });
    }

    @Override
    public void onInterstitialAdDisplayed(Bundle extraInfo) {
        MoPubLog.log(AdLogEvent.SHOW_SUCCESS, "Call onAdDisplayed with parameter");
        // Delegates to the no-argument overload, so the Bundle is ignored.
        onInterstitialAdDisplayed();
    }

    /**
     * Called when an interstitial ad is removed from the screen.
     */
    @Override
    public void onInterstitialAdHidden() {
        onInterstitialAdHidden(null);
    }

    /**
     * Called when an interstitial ad is removed from the screen; the extra data is ignored.
     *
     * @param extraInfo A Bundle containing any additional data as key-value pairs.
     */
    @Override
    public void onInterstitialAdHidden(final Bundle extraInfo) {
        MoPubLog.log(AdLogEvent.DID_DISAPPEAR, "Call onAdDismissed");
        // Cleared before the invalidated check, so once the ad is hidden show returns false until
        // a new load succeeds.
        mIsReady = false;
        if (isInvalidated()) {
            return;
        }

        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onInterstitialDismissed(mAdUnitId);
            }
        });
    }

    /**
     * Called in case an interstitial ad failed to load; moves on to the next waterfall item.
     *
     * @param adapterError Reason why this ad failed to load.
     */
    @Override
    public void onInterstitialAdLoadFailed(final MaxAdapterError adapterError) {
        MoPubLog.log(AdLogEvent.LOAD_FAILED, "Call onAdLoadFailed", adapterError);

        Preconditions.checkNotNull(adapterError);

        if (isInvalidated()) {
            return;
        }
        // Removes this item's timeout so it cannot also fire and skip a second item; the timeout
        // itself also enters through this method.
        cancelTimeout();
        internalLoadNextAd();
    }

    /**
     * Called when an interstitial ad has been loaded successfully.
     */
    @Override
    public void onInterstitialAdLoaded() {
        MoPubLog.log(AdLogEvent.LOAD_SUCCESS, "Call onAdLoaded");
        adLoaded();
    }

    @Override
    public void onInterstitialAdLoaded(final Bundle extraInfo) {
        MoPubLog.log(AdLogEvent.LOAD_SUCCESS, "Call onAdLoaded with parameter");
        adLoaded();
    }

    @Override
    public boolean show(String placement) {
        MoPubLog.log(AdLogEvent.SHOW_ATTEMPTED, "Call show");
        // Showing needs a live object, a completed load and an adapter; otherwise the state is
        // logged to Analytics and false is returned without calling the listener.
        if (!isInvalidated() && mIsReady && mBaseAd != null) {
            try {
                mBaseAd.showInterstitialAd(mMaxAdapterResponseParameters, mActivity, this);
                return true;
            } catch (Exception e) {
                MoPubLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, "Calling show on base ad threw an exception.", e);
                Analytics.logException(new AdShowErrorException((e)));
                // Unlike the other callbacks, this one calls the listener directly on the caller's
                // thread.
                if (mListener != null) {
                    mListener.onInterstitialShowError(mAdUnitId, ErrorCode.AD_SHOW_ERROR);
                }
                return false;
            }
        }else{
            Analytics.logException(new AdImplStateException(("isInvalidated: " + isInvalidated() + ", mBaseAd: " + mBaseAd)));
        }
        return false;
    }
}
