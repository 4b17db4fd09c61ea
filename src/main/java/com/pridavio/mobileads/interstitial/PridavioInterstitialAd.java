/*
 * Keeps one interstitial ad loaded and reloads it automatically. load() destroys the current ad
 * and builds either a MaxInterstitialAdImpl or, when MobileAds prefers the custom waterfall, a
 * PridavioInterstitialAdImpl. Each one gets a dispatcher wrapping the caller's listener. The
 * dispatcher reloads at once after a dismissal or a show error, and retries with exponential
 * backoff after a load failure. mInterstitial, mRetryAttempt and mAdRequestStopped are shared by
 * load, the listeners, the retry timer and the lifecycle callback. Call setListener before load,
 * and call destroy when done so the lifecycle callback and any pending retry are released.
 */
package com.pridavio.mobileads.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.pridavio.mobileads.MobileAds;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.utils.AdLifecycle;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * PridavioInterstitialAd is the external interface to an internal interstitial mediation.
 */
public class PridavioInterstitialAd {

    private static final String TAG = "PridavioInterstitialAd";
    private static final String ADAPTER_NAME_PRIDAVIO_IMPL = "PridavioInterstitialAdImpl";
    private static final String ADAPTER_NAME_MAX_IMPL = "MaxInterstitialAdImpl";

    /*
     * Member fields
     */
    private int mRetryAttempt = 0;
    private Activity mActivity;
    private String mAdUnitId;
    private InterstitialAdListener mListener;
    /**
     * Set when MobileAds.shouldStopRequest() blocks a load; the resume callback uses it to restart
     * loading later.
     */
    private boolean mAdRequestStopped;
    /**
     * Holds only the most recent backoff timer, so destroy can cancel a retry that has not fired
     * yet.
     */
    private Disposable mRetryDisposable;

    private AdLifecycle.LifecycleCallbacks mAdLifecycle = new AdLifecycle.LifecycleCallbacks() {

        @Override
        public void onResumed(boolean firstResume, boolean fromShowAd) {
            // Reloads on resume only if an earlier load was blocked and no ready ad exists, so a
            // resume never discards a loaded ad.
            if (mAdRequestStopped && !isReady()) {
                mAdRequestStopped = false;
                tryInternalLoadNext();
            }
        }
    };
    /**
     * The single current ad; it is destroyed and nulled before each replacement, so at most one
     * implementation is live.
     */
    private InterstitialAd mInterstitial;

    public PridavioInterstitialAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
        // Registered for the life of this object and removed only in destroy.
        MobileAds.registerLifecycleCallbacks(mAdLifecycle);
    }

    /**
     * mRetryAttempt is incremented before use. Attempts 1 to 5 give 2, 4, 8, 16 and 32 seconds,
     * and the fifth attempt resets the counter, so the sixth waits 2 seconds again.
     */
    private long calculateExponentialDelayMillis() {
        long pow = (long) Math.pow(2, Math.min(5, ++mRetryAttempt));
        long delayMillis = TimeUnit.SECONDS.toMillis(pow);
        // reset to default
        if (mRetryAttempt >= 5) {
            mRetryAttempt = 0;
        }
        return delayMillis;
    }

    /**
     * Runs on the main thread from tryInternalLoadAvoidFail; replaces any current ad with a
     * PridavioInterstitialAdImpl without loading it.
     */
    private void initAdsAysn() {
        // Clearing the old ad before the stop check means a stopped request leaves no ad behind.
        internalInvalidate();
        if (MobileAds.shouldStopRequest()) {
            mAdRequestStopped = true;
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM,
                    "Call tryInternalLoadAvoidFail, Request Stopped");
            return;
        }
        mInterstitial = new PridavioInterstitialAdImpl(mActivity, mAdUnitId);
        // The dispatcher captures mListener as it is now, so a later setListener does not reach
        // this ad.
        mInterstitial.setListener(new InterstitialAdListenerDispatcher(mListener) {

            @Override
            public void onInterstitialDismissed(String adUnitId) {
                super.onInterstitialDismissed(adUnitId);
                MoPubLog.log(MoPubLog.AdLogEvent.DID_DISAPPEAR, ADAPTER_NAME_PRIDAVIO_IMPL);
                tryInternalLoadNext();
            }

            @Override
            public void onInterstitialFailed(String adUnitId, ErrorCode errorCode) {
                super.onInterstitialFailed(adUnitId, errorCode);
                MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, ADAPTER_NAME_PRIDAVIO_IMPL, errorCode);
                // A failed load from the custom waterfall always backs off; it never redirects.
                tryInternalLoadNextExponentialDelay(errorCode);
            }

            @Override
            public void onInterstitialLoaded(String adUnitId) {
                super.onInterstitialLoaded(adUnitId);
                MoPubLog.log(MoPubLog.AdLogEvent.LOAD_SUCCESS, ADAPTER_NAME_PRIDAVIO_IMPL);
                // A successful load restarts the backoff sequence at 2 seconds.
                mRetryAttempt = 0;
            }

            @Override
            public void onInterstitialShowError(String adUnitId, ErrorCode errorCode) {
                super.onInterstitialShowError(adUnitId, errorCode);
                MoPubLog.log(MoPubLog.AdLogEvent.SHOW_FAILED, ADAPTER_NAME_PRIDAVIO_IMPL, errorCode);
                tryInternalLoadNext();
            }
        });
    }

    private void internalInvalidate() {
        if (mInterstitial != null) {
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "internalInvalidate, " + mInterstitial);
            mInterstitial.destroy();
            mInterstitial = null;
        }
    }

    @SuppressLint("CheckResult")
    private void tryInternalLoadAvoidFail() {
        // Builds and loads the ad on the main thread, then delivers the result on the
        // main thread; errors are only logged and do not trigger a retry.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                initAdsAysn();
                // Runs right after initAdsAysn inside the same callable, so construction and load
                // happen together on the main thread.
                mInterstitial.load();
                return true;
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, " initAdsAysn ", throwable);
                    }
                });
    }

    private void tryInternalLoadNext() {
        // Loads immediately with no delay, going through load() so the mediation choice is made
        // again.
        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_ATTEMPTED, "load next ad");
        load();
    }

    private void tryInternalLoadNextExponentialDelay(ErrorCode errorCode) {
        long delayMillis = calculateExponentialDelayMillis();
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM,
                "Exponentially delay loading the next ad. " + errorCode
                        + ", retryAttempt: " + mRetryAttempt
                        + ", delayMillis: " + delayMillis);
        // The timer emits once on the main thread and then completes; the reload happens in
        // onComplete.
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRetryDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // load() destroys the failed ad before building a new one.
                        load();
                    }
                });
    }

    public void destroy() {
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Call destroy " + mInterstitial);
        // Unregistering first stops a later resume from restarting loads on this object.
        MobileAds.unregisterLifecycleCallbacks(mAdLifecycle);
        if (mRetryDisposable != null) {
            // Disposing the pending timer prevents its onComplete from calling load after destroy.
            mRetryDisposable.dispose();
            mRetryDisposable = null;
        }
        if (mInterstitial != null) {
            mInterstitial.destroy();
            mInterstitial = null;
        }
    }

    public boolean isReady() {
        // Returns false while no ad exists, for example after a stopped request or before the
        // first load.
        return mInterstitial != null && mInterstitial.isReady();
    }

    public void load() {
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Call load", mInterstitial);
        // Any current ad is destroyed even if it is ready, so calling load discards an ad waiting
        // to be shown.
        internalInvalidate();
        if (MobileAds.shouldStopRequest()) {
            mAdRequestStopped = true;
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Call load, Request Stopped");
            return;
        }
        // With custom waterfall preferred, the Max-backed implementation is skipped entirely for
        // this load.
        if (MobileAds.isPreferCustomWaterfallMediation()) {
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Use custom waterfall mediation directly");
            tryInternalLoadAvoidFail();
            return;
        }
        InterstitialAdListenerDispatcher listener = new InterstitialAdListenerDispatcher(mListener) {

            @Override
            public void onInterstitialDismissed(String adUnitId) {
                super.onInterstitialDismissed(adUnitId);
                MoPubLog.log(MoPubLog.AdLogEvent.DID_DISAPPEAR, ADAPTER_NAME_MAX_IMPL);
                tryInternalLoadNext();
            }

            @Override
            public void onInterstitialFailed(String adUnitId, ErrorCode errorCode) {
                // super is not called here, so the wrapped listener is not told of this failure;
                // the code instead falls back or retries.
                MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, ADAPTER_NAME_MAX_IMPL, errorCode);
                // When redirect is allowed, a Max failure switches to the custom waterfall at once
                // instead of waiting.
                if (MobileAds.isAllowRedirectCustomWaterfallMediation()) {
                    tryInternalLoadAvoidFail();
                    return;
                }
                MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Exponentially delay loading the next ad");
                tryInternalLoadNextExponentialDelay(errorCode);
            }

            @Override
            public void onInterstitialLoaded(String adUnitId) {
                super.onInterstitialLoaded(adUnitId);
                MoPubLog.log(MoPubLog.AdLogEvent.LOAD_SUCCESS, ADAPTER_NAME_MAX_IMPL);
                mRetryAttempt = 0;
            }

            @Override
            public void onInterstitialShowError(String adUnitId, ErrorCode errorCode) {
                super.onInterstitialShowError(adUnitId, errorCode);
                MoPubLog.log(MoPubLog.AdLogEvent.SHOW_FAILED, ADAPTER_NAME_MAX_IMPL, errorCode);
                tryInternalLoadNext();
            }
        };
        // The listener is set before load so callbacks fired during loading reach the dispatcher.
        mInterstitial = new MaxInterstitialAdImpl(mActivity, mAdUnitId);
        mInterstitial.setListener(listener);
        mInterstitial.load();
    }

    public void setListener(InterstitialAdListener listener) {
        // Takes effect only for ads created by later load calls.
        this.mListener = listener;
    }

    public boolean show(String placement) {
        MoPubLog.log(MoPubLog.AdLogEvent.SHOW_ATTEMPTED, "Call show " + mInterstitial);
        // Returns false instead of showing when there is no ad or it is not ready; otherwise the
        // ad's own show result is returned.
        if (mInterstitial != null && mInterstitial.isReady()) {
            return mInterstitial.show(placement);
        }
        return false;
    }
}
