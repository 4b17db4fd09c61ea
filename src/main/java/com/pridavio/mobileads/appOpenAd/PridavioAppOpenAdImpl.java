/*
 * Loads and shows an app-open ad by walking a per-ad-unit waterfall of mediation adapters, trying
 * each item in turn until one reports a load. load() resets the waterfall and calls
 * internalLoadNextAd, which passes the next item to internalLoad; internalLoad builds the adapter
 * off the main thread, arms a per-item timeout and starts the adapter's load with this object as
 * its listener. Adapter failures, creation errors and timeouts all return to internalLoadNextAd,
 * while a success sets mIsReady so show() can present the ad once. Most listener callbacks are
 * posted to the main handler, and destroy() sets a flag that makes late adapter callbacks return
 * early.
 */
package com.pridavio.mobileads.appOpenAd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import android.util.Log;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxAppOpenAdapter;
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener;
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
import com.pridavio.mobileads.utils.BaseAdFactory;
import com.pridavio.mobileads.utils.DeviceUtils;
import com.pridavio.mobileads.utils.Preconditions;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

class PridavioAppOpenAdImpl extends AppOpenAd implements MaxAppOpenAdapterListener {

    private Waterfall mWaterfall; // 广告瀑布流

    private MaxAppOpenAdapter mBaseAd;

    private MaxAdapterResponseParameters mMaxAdapterResponseParameters;// 请求的广告参数

    /**
     * Only adLoaded sets it; load, show and destroy clear it, so one loaded ad can be shown at
     * most once.
     */
    private boolean mIsReady = false;// true准备就绪，或者false未就绪

    /**
     * Once destroy sets it, nothing clears it again. show() then returns false, and an adapter
     * built by a pending or later load is destroyed instead of loaded.
     */
    private boolean mInvalidated; // true已销毁，或者false未销毁

    public PridavioAppOpenAdImpl(Activity activity, String adUnitId) {
        super(activity, adUnitId);
        mWaterfall = MobileAds.getWaterfall(adUnitId);
    }

    /**
     * Reports that the whole load failed. Posting delivers it on the UI thread, and mListener is
     * read only when the runnable runs, so a destroy() in between drops the callback.
     */
    private void adDidFail(final ErrorCode errorCode) {
        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, "Ad failed to load.", errorCode);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAppOpenAdFailed(mAdUnitId, errorCode);
                }
            }
        });
    }

    /**
     * Ignored after destroy. Otherwise the ad becomes showable, and the pending timeout is removed
     * so it cannot fire after the success and move on to the next item.
     */
    private void adLoaded() {
        if (isInvalidated()) {
            return;
        }
        mIsReady = true;

        cancelTimeout();

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAppOpenAdLoaded(mAdUnitId);
                }
            }
        });
    }

    /**
     * Every item posts the same mTimeout instance, so removing it clears whatever timeout is
     * pending for the current item.
     */
    private void cancelTimeout() {
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Cancel timeout task");
        mMainHandler.removeCallbacks(mTimeout);
    }

    /**
     * Only adapters extending MediationAdapterBase get onDestroy; any other MaxAppOpenAdapter is
     * dropped without teardown.
     */
    private void internalInvalidate() {
        if (mBaseAd instanceof MediationAdapterBase) {
            ((MediationAdapterBase) mBaseAd).onDestroy();
        }
    }

    private void internalLoad(final Waterfall.Item item) throws Exception {
        // The previous item's adapter is torn down before a new one is built. A throw there is
        // only logged, so it cannot stop the waterfall.
        if (mBaseAd != null) {
            try {
                internalInvalidate();
            } catch (Throwable e) {
                MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Invalidating old BaseAd threw an exception", e);
            }
        }

        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            @SuppressLint("CheckResult")
            public Boolean call() throws Exception {
                MoPubLog.log(MoPubLog.AdLogEvent.LOAD_ATTEMPTED, "Call internalLoad, " + item);

                // The timeout is armed before the adapter is built, so creation time counts
                // against item.mAdTimeoutDelayMillis. Posting to a Handler is allowed from this io
                // thread.
                mMainHandler.postDelayed(mTimeout, item.mAdTimeoutDelayMillis);

                mMaxAdapterResponseParameters = new MaxAdapterParametersImpl.Builder(mAdUnitId).build(item.mCustomEventData);
                // Any exception here, including a failed cast, reaches the Throwable consumer
                // below instead of the load.
                mBaseAd = (MaxAppOpenAdapter) BaseAdFactory.create(mActivity, item.mCustomEventName);
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // destroy() may run while the adapter is being built on the io thread. In that
                // case the new adapter is torn down and dropped instead of loaded.
                if (isInvalidated()) {
                    internalInvalidate();
                    mBaseAd = null;
                    return;
                }
                // This object receives the adapter's load and display callbacks.
                // mMaxAdapterResponseParameters is kept for the later showAppOpenAd call.
                mBaseAd.loadAppOpenAd(mMaxAdapterResponseParameters, mActivity, PridavioAppOpenAdImpl.this);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A creation error cancels the armed timeout and moves on to the next item right
                // away.
                Log.println(6, "internalLoad", " internalLoad " + Log.getStackTraceString(throwable));
                // After destroy the chain simply stops and no failure is reported.
                if (!isInvalidated()) {
                    cancelTimeout();
                    internalLoadNextAd();
                }
            }
        });
    }

    private void internalLoadNextAd() {
        // With items A and B, a failure of A calls next() to get B. When B fails too, hasNext is
        // false and the listener gets AD_NO_FILL once. A missing waterfall reports
        // AD_INTERNAL_ERROR without trying anything.
        if (null == mWaterfall) {
            adDidFail(ErrorCode.AD_INTERNAL_ERROR);
        } else if (mWaterfall.hasNext()) {
            try {
                internalLoad(mWaterfall.next());
            } catch (final Throwable throwable) {
                throwable.printStackTrace();
                MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, "Call internal load error, Load the next ad whenever possible", throwable.getMessage());
                // next() has already consumed the failing item, so the retry moves on to the
                // following one. Posting runs it on a later main-loop pass instead of recursing on
                // this stack.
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

    /**
     * 广告是否已销毁
     */
    private boolean isInvalidated() {
        return mInvalidated;
    }

    /**
     * Shared by all waterfall items. When it fires, it treats the current item as failed through
     * onAppOpenAdLoadFailed, which moves to the next item. The adapter that timed out is destroyed
     * only when internalLoad starts another item.
     */
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, "Ad loading timed out");
            Analytics.logException(new AdRequestTimeoutException("PridavioInterstitialAdImpl load timeout"));
            onAppOpenAdLoadFailed(MaxAdapterError.TIMEOUT);
        }
    };

    /**
     * 销毁广告展示
     */
    @Override
    public void destroy() {
        // With mListener and mActivity cleared, runnables that were already posted find no
        // listener. With mInvalidated set, later adapter callbacks and a still-pending timeout
        // return early.
        if (mBaseAd != null) {
            try {
                internalInvalidate();
            } catch (Throwable e) {
                MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Invalidating a Is Interstitial threw an exception", e);
            }
        }
        mBaseAd = null;
        mActivity = null;
        mInvalidated = true;
        mIsReady = false;
        mListener = null;
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Call destroy");
    }

    @Override
    public boolean isReady() {
        return mIsReady;
    }

    @Override
    public void load() {
        // Both checks fail fast through adDidFail without touching the waterfall or mIsReady, so
        // an ad loaded earlier stays showable.
        if (TextUtils.isEmpty(mAdUnitId)) {
            MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, "Can't load an ad in this ad view because the ad unit ID is not set. ");
            adDidFail(ErrorCode.AD_MISSING_UNIT_ID);
            return;
        }

        if (!DeviceUtils.isNetworkAvailable(mActivity)) {
            MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, "Can't load an ad because there is no network connectivity.");
            adDidFail(ErrorCode.AD_NO_CONNECTION);
            return;
        }

        // Cleared before the new walk, so show() refuses the old ad while the reload is in
        // progress.
        mIsReady = false;
        // Each load walks the waterfall from its first item.
        mWaterfall = MobileAds.getWaterfall(mAdUnitId);
        internalLoadNextAd();
    }

    /**
     * The no-argument callback variants delegate to the Bundle versions with null; those versions
     * never read the Bundle.
     */
    @Override
    public void onAppOpenAdClicked() {
        onAppOpenAdClicked(null);
    }

    @Override
    public void onAppOpenAdClicked(Bundle extraInfo) {
        MoPubLog.log(MoPubLog.AdLogEvent.CLICKED, "Call onAdClicked");
        if (isInvalidated()) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAppOpenAdClicked(mAdUnitId);
                }
            }
        });
    }

    @Override
    public void onAppOpenAdDisplayFailed(MaxAdapterError error) {
        MoPubLog.log(MoPubLog.AdLogEvent.SHOW_FAILED, "Call onDisplayFailed", error);
        Preconditions.checkNotNull(error);
        if (isInvalidated()) {
            return;
        }

        // ErrorCode.toError maps the adapter error to the code the listener receives. No further
        // waterfall item is tried after a display failure.
        cancelTimeout();

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAppOpenAdShowError(mAdUnitId, ErrorCode.toError(error));
                }
            }
        });
    }

    @Override
    public void onAppOpenAdDisplayed() {
        onAppOpenAdDisplayed(null);
    }

    @Override
    public void onAppOpenAdDisplayed(Bundle extraInfo) {
        MoPubLog.log(MoPubLog.AdLogEvent.SHOW_SUCCESS, "Call onAdDisplayed");
        if (isInvalidated()) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAppOpenAdShown(mAdUnitId);
                }
            }
        });
    }

    @Override
    public void onAppOpenAdHidden() {
        onAppOpenAdHidden(null);
    }

    @Override
    public void onAppOpenAdHidden(Bundle extraInfo) {
        MoPubLog.log(MoPubLog.AdLogEvent.DID_DISAPPEAR, "Call onAdDismissed");
        if (isInvalidated()) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAppOpenAdDismissed(mAdUnitId);
                }
            }
        });
    }

    @Override
    public void onAppOpenAdLoadFailed(MaxAdapterError error) {
        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, "Call onAdLoadFailed", error);
        Preconditions.checkNotNull(error);
        if (isInvalidated()) {
            return;
        }

        // Cancelling first keeps the old timeout from firing during the next item, which re-arms
        // the same runnable. The timeout itself also enters here, with TIMEOUT.
        cancelTimeout();

        internalLoadNextAd();
    }

    @Override
    public void onAppOpenAdLoaded() {
        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_SUCCESS, "Call onAdLoaded");
        adLoaded();
    }

    @Override
    public void onAppOpenAdLoaded(Bundle extraInfo) {
        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_SUCCESS, "Call onAdLoaded with parameter");
        adLoaded();
    }

    @Override
    public boolean show(String placement) {
        MoPubLog.log(MoPubLog.AdLogEvent.SHOW_ATTEMPTED, "Call show");

        // Returns false without notifying the listener.
        if (isInvalidated() || mBaseAd == null || !mIsReady) {
            Analytics.logException(new AdImplStateException("isInvalidated: " + isInvalidated() + ", mBaseAd: " + mBaseAd));
            return false;
        }

        // Cleared before showing, so a second show() call returns false even while the first ad is
        // on screen.
        mIsReady = false;
        try {
            mBaseAd.showAppOpenAd(mMaxAdapterResponseParameters, mActivity, this);
        } catch (Exception exception) {
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Calling show on base ad threw an exception.", exception);
            Analytics.logException(new AdShowErrorException(exception));
            // Unlike the other callbacks, this one is invoked directly on the caller's thread
            // instead of being posted.
            if (mListener != null) {
                mListener.onAppOpenAdShowError(mAdUnitId, ErrorCode.AD_SHOW_ERROR);
            }
            return false;
        }
        return true;
    }
}
