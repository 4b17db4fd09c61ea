/*
 * Loads and shows an app open ad for one activity. It chooses between a shared mediation-backed ad
 * (MaxAppOpenAdImpl) and a custom waterfall ad (PridavioAppOpenAdImpl), and reloads on its own
 * after failures, dismissals and show errors. load() is the entry point: it drops the current ad,
 * stops when MobileAds says requests must halt, and otherwise builds an ad, wraps the caller's
 * listener in a dispatcher and starts loading. Load failures lead either to the custom waterfall
 * or to a timer-driven retry with a growing delay, and a resume callback restarts loading that was
 * halted. Call setListener before load, because each wrapper captures the listener when it is
 * built.
 */
package com.pridavio.mobileads.appOpenAd;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.DID_DISAPPEAR;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_ATTEMPTED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_SUCCESS;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_ATTEMPTED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_FAILED;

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

public class PridavioIAppOpenAd {
    private static final String ADAPTER_NAME_MAX_IMPL = "MaxAppOpenAdImpl";
    private static final String ADAPTER_NAME_PRIDAVIO_IMPL = "PridavioAppOpenAdImpl";
    private static final String TAG = "PridavioIAppOpenAd";
    private AppOpenAdListener mListener;
    private AppOpenAd mAppOpenAd;
    private Activity mActivity;
    /**
     * mAdUnitId is the unit used for the next build. It starts as mIntersTitialId, switches to
     * mOpenAdId after a custom waterfall failure, and returns to mIntersTitialId when that path
     * loads.
     */
    private String mIntersTitialId, mOpenAdId, mAdUnitId;
    /**
     * Counts delayed retries; it is reset to 0 on a successful load and after the fifth retry.
     */
    private int mRetryAttempt = 0;
    /**
     * Set when a load was skipped because MobileAds asked requests to stop; the resume callback
     * reads it to restart loading.
     */
    private boolean mAdRequestStopped;
    /**
     * Holds the handle of the most recently started retry timer, so destroy can cancel it.
     */
    private Disposable mRetryDisposable;

    public PridavioIAppOpenAd(Activity context, String intersTitialId, String openAdId) {
        mActivity = context;
        mIntersTitialId = intersTitialId;
        mOpenAdId = openAdId;
        mAdUnitId = mIntersTitialId;
        // Only destroy unregisters this, so an instance that is never destroyed keeps receiving
        // resume events.
        MobileAds.registerLifecycleCallbacks(mAdLifecycle);
    }

    /**
     * Update delay time when load failed
     */
    private long calculateExponentialDelayMillis() {
        // The counter is incremented before use, so the first failure waits 2^1 = 2 s; attempts 1
        // to 5 give 2, 4, 8, 16 and 32 s.
        final long exp = Math.min(5, ++mRetryAttempt);
        final long second = (long) Math.pow(2, exp);
        final long mills = TimeUnit.SECONDS.toMillis(second);
        // After the 32 s step the counter goes back to 0, so a sixth failure starts again at 2 s
        // instead of staying at the cap.
        if (mRetryAttempt >= 5) {
            mRetryAttempt = 0;
        }
        return mills;
    }

    private void initAdsAysn() {
        MoPubLog.log(LOAD_FAILED, "Call tryInternalLoadAvoidFail, retry attempt load ad");
        // Destroys any previous ad first, so only one ad object is held at a time.
        internalInvalidate();
        if (MobileAds.shouldStopRequest()) {
            mAdRequestStopped = true;
            MoPubLog.log(CUSTOM, "Call tryInternalLoadAvoidFail, Request Stopped");
            return;
        }

        // Builds the ad but does not load it; tryInternalLoadAvoidFail calls load right after this
        // returns.
        mAppOpenAd = new PridavioAppOpenAdImpl(mActivity, mAdUnitId);
        mAppOpenAd.setListener(new AppOpenAdListenerDispatcher(mListener) {
            @Override
            public void onAppOpenAdLoaded(String unitId) {
                super.onAppOpenAdLoaded(unitId);
                // A success on the custom path restores the primary id for the next build.
                mAdUnitId = mIntersTitialId;
                MoPubLog.log(LOAD_SUCCESS, ADAPTER_NAME_PRIDAVIO_IMPL);
                mRetryAttempt = 0;
            }

            @Override
            public void onAppOpenAdFailed(String unitId, ErrorCode errorCode) {
                super.onAppOpenAdFailed(unitId, errorCode);
                MoPubLog.log(LOAD_FAILED, ADAPTER_NAME_PRIDAVIO_IMPL, errorCode);
                // Switches the next build to mOpenAdId before the delayed retry; that retry runs
                // through load(), so the mediation path may try this id.
                mAdUnitId = mOpenAdId;
                tryInternalLoadNextExponentialDelay(errorCode);
            }

            @Override
            public void onAppOpenAdShowError(String unitId, ErrorCode errorCode) {
                super.onAppOpenAdShowError(unitId, errorCode);
                MoPubLog.log(SHOW_FAILED, ADAPTER_NAME_PRIDAVIO_IMPL, errorCode);
                // A failed show or a dismissal reloads at once, with no delay, so a fresh ad can
                // be ready for the next show.
                tryInternalLoadNext();
            }

            @Override
            public void onAppOpenAdDismissed(String unitId) {
                super.onAppOpenAdDismissed(unitId);
                MoPubLog.log(DID_DISAPPEAR, ADAPTER_NAME_PRIDAVIO_IMPL);
                tryInternalLoadNext();
            }
        });
    }
    private void internalInvalidate() {
        if (mAppOpenAd != null) {
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "internalInvalidate, " + mAppOpenAd);
            mAppOpenAd.destroy();
            mAppOpenAd = null;
        }
    }

    /**
     * Runs setup and load on the main thread and delivers the result on the main thread.
     * Errors are only logged, so a failed load here schedules no retry.
     */
    private void tryInternalLoadAvoidFail() {
        // With subscribeOn on the main thread, the callable runs on the main thread. The success
        // consumer is empty because the load outcome arrives through the listener, not through
        // this stream.
        Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public Boolean call() throws Exception {
                        initAdsAysn();
                        mAppOpenAd.load();
                        return true;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.println(Log.ERROR, TAG, " initAdsAysn " + Log.getStackTraceString(e));
                    }
                });
    }

    private void tryInternalLoadNext() {
        MoPubLog.log(LOAD_ATTEMPTED, "load next ad");
        load();
    }

    private void tryInternalLoadNextExponentialDelay(final ErrorCode errorCode) {
        final long delayMillis = calculateExponentialDelayMillis();
        MoPubLog.log(CUSTOM, "Exponentially delay loading the next ad. " + errorCode + ", retryAttempt: " + mRetryAttempt + ", delayMillis: " + delayMillis);

        // The timer emits once on the main thread and then completes; onComplete, not onNext,
        // triggers the reload.
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mRetryDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long value) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                        load();
                    }
                });
    }

    /**
     * Restarts loading on resume only when a load was halted by the stop check and no ready ad is
     * held. The flag is cleared first, so one resume triggers one reload.
     */
    private AdLifecycle.LifecycleCallbacks mAdLifecycle = new AdLifecycle.LifecycleCallbacks() {
        @Override
        public void onResumed(boolean firstLaunch, boolean isForceFromBackground) {
            if (mAdRequestStopped && !isReady()) {
                mAdRequestStopped = false;
                tryInternalLoadNext();
            }
        }
    };


    /**
     * Releases the current ad and the lifecycle registration, and cancels a pending delayed
     * retry.
     */
    public void destroy() {
        MoPubLog.log(CUSTOM, "Call destroy " + mAppOpenAd);
        MobileAds.unregisterLifecycleCallbacks(mAdLifecycle);
        // Disposing the timer stops a pending delayed retry from calling load() after destroy.
        if (mRetryDisposable != null) {
            mRetryDisposable.dispose();
            mRetryDisposable = null;
        }
        if (mAppOpenAd != null) {
            mAppOpenAd.destroy();
            mAppOpenAd = null;
        }
    }

    public boolean isReady() {
        // False while no ad is built, which includes after a halted load and after destroy.
        return mAppOpenAd != null && mAppOpenAd.isReady();
    }

    public void load() {
        MoPubLog.log(CUSTOM, "Call load", mAppOpenAd);
        // Each call starts from scratch, destroying the previous ad even if it was ready.
        internalInvalidate();
        if (MobileAds.shouldStopRequest()) {
            mAdRequestStopped = true;
            MoPubLog.log(CUSTOM, "Call load, Request Stopped");
            return;
        }
        // When the custom waterfall is preferred, the mediation path is skipped entirely.
        if (MobileAds.isPreferCustomWaterfallMediation()) {
            MoPubLog.log(CUSTOM, "Use custom waterfall mediation directly");
            tryInternalLoadAvoidFail();
            return;
        }
        AppOpenAdListener appOpenAdListener = new AppOpenAdListenerDispatcher(mListener) {

            @Override
            public void onAppOpenAdLoaded(String unitId) {
                super.onAppOpenAdLoaded(unitId);
                MoPubLog.log(LOAD_SUCCESS, ADAPTER_NAME_MAX_IMPL);
                mRetryAttempt = 0;
            }

            @Override
            public void onAppOpenAdFailed(String unitId, ErrorCode errorCode) {
                // Unlike the other overrides, this one does not call super. The failure is handled
                // here by falling back to the custom waterfall or by scheduling a delayed retry.
                MoPubLog.log(LOAD_FAILED, ADAPTER_NAME_MAX_IMPL, errorCode);
                if (MobileAds.isAllowRedirectCustomWaterfallMediation()) {
                    tryInternalLoadAvoidFail();
                } else {
                    MoPubLog.log(CUSTOM, "Exponentially delay loading the next ad");
                    tryInternalLoadNextExponentialDelay(errorCode);
                }
            }

            @Override
            public void onAppOpenAdShowError(String unitId, ErrorCode errorCode) {
                super.onAppOpenAdShowError(unitId, errorCode);
                MoPubLog.log(SHOW_FAILED, ADAPTER_NAME_MAX_IMPL, errorCode);
                tryInternalLoadNext();
            }

            @Override
            public void onAppOpenAdDismissed(String unitId) {
                super.onAppOpenAdDismissed(unitId);
                MoPubLog.log(DID_DISAPPEAR, ADAPTER_NAME_MAX_IMPL);
                tryInternalLoadNext();
            }
        };
        // The listener is set before load, so it is already in place when load hands it to the
        // wrapped ad.
        mAppOpenAd = new MaxAppOpenAdImpl(mActivity, mAdUnitId);
        mAppOpenAd.setListener(appOpenAdListener);
        mAppOpenAd.load();
    }

    public void setListener(AppOpenAdListener listener) {
        mListener = listener;
    }

    public boolean show( String placement) {
        MoPubLog.log(SHOW_ATTEMPTED, "Call show " + mAppOpenAd);
        // Returns false without trying when no ready ad exists; otherwise it returns the result of
        // the ad's own show.
        if (mAppOpenAd != null && mAppOpenAd.isReady()) {
            return mAppOpenAd.show(placement);
        }
        return false;
    }

}
