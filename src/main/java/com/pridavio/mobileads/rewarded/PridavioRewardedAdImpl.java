/*
 * Loads a rewarded ad by walking a mediation waterfall whose items name an adapter class, custom
 * data and a timeout. Items are tried in order until one reports loaded, or the list runs out,
 * which yields AD_NO_FILL. For each item, internalLoad arms a timeout and creates the adapter on
 * the io scheduler, then starts the adapter's load on the main thread with this object as its
 * callback. A failure, a timeout or an exception moves on to the next item. Adapter callbacks are
 * relayed to mRewardedAdListener through mMainHandler, and once destroy sets mInvalidated most of
 * them are dropped.
 */
package com.pridavio.mobileads.rewarded;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CLICKED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.DID_DISAPPEAR;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_ATTEMPTED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_SUCCESS;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOULD_REWARD;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_ATTEMPTED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_SUCCESS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import android.util.Log;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.pridavio.mobileads.Analytics;
import com.pridavio.mobileads.MobileAds;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.data.MaxAdapterParametersImpl;
import com.pridavio.mobileads.data.Reward;
import com.pridavio.mobileads.data.Waterfall;
import com.pridavio.mobileads.exception.AdImplStateException;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.utils.BaseAdFactory;
import com.pridavio.mobileads.utils.DeviceUtils;
import com.pridavio.mobileads.utils.Preconditions;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class PridavioRewardedAdImpl extends RewardedAd implements MaxRewardedAdapterListener {

    /**
     * Adapter for the item currently loading or loaded; it is torn down before the next item's
     * adapter replaces it.
     */
    private MaxRewardedAdapter mBaseAd;

    /**
     * Set only by destroy and never cleared, so adapter callbacks arriving after destroy are
     * dropped.
     */
    private boolean mInvalidated;

    /**
     * Acts as a cursor over the ad unit's items; hasNext and next advance it as items fail. A null
     * waterfall makes internalLoadNextAd report AD_INTERNAL_ERROR.
     */
    private Waterfall mWaterfall;

    /**
     * True only from an adapter's load success until the next load, hide or destroy.
     */
    private boolean mIsReady = false;

    /**
     * Built from the current item's custom data on the io thread and reused by show, so show uses
     * the parameters of the item that loaded.
     */
    private MaxAdapterResponseParameters mMaxAdapterResponseParameters;

    /**
     * Subscription for the current item's setup step; destroy disposes it so that pending setup
     * does not go on to start an adapter load.
     */
    private Disposable mLoadDisposable;

    /**
     * Kept as one shared instance so removeCallbacks in cancelTimeout can match it. Firing counts
     * as a load failure of the current item and advances the waterfall.
     */
    private final Runnable mTimeout = () -> {
        MoPubLog.log(LOAD_FAILED, "Ad loading timed out");
        onRewardedAdLoadFailed(MaxAdapterError.TIMEOUT);
    };

    public PridavioRewardedAdImpl(Activity activity, String adUnitId) {
        super(activity, adUnitId);

        mWaterfall = MobileAds.getWaterfall(adUnitId);
    }

    /**
     * Reports failure of the whole load. Unlike the other relays it does not check mInvalidated;
     * it relies on destroy having cleared the listener.
     */
    private void adDidFail(ErrorCode errorCode) {
        MoPubLog.log(LOAD_FAILED, "adDidFail.", errorCode);

        mMainHandler.post(() -> {
            // The listener is read inside the posted task, so a destroy between posting and
            // running suppresses the call; the same holds for every posted relay below.
            if (mRewardedAdListener != null) {

                mRewardedAdListener.onRewardedAdLoadFailure(mAdUnitId, errorCode);
            }
        });
    }

    /**
     * The adapter's display event is reported as onRewardedAdStarted; this class never calls
     * onRewardedAdShowed.
     */
    private void adDisplayed() {
        if (isInvalidated()) {
            return;
        }

        mMainHandler.post(() -> {
            if (mRewardedAdListener != null) {

                mRewardedAdListener.onRewardedAdStarted(mAdUnitId);
            }
        });
    }

    private void adLoaded() {
        if (isInvalidated()) {
            return;
        }

        // Set before the listener is posted, so isReady already returns true when
        // onRewardedAdLoadSuccess runs.
        mIsReady = true;

        // 取消超时任务
        cancelTimeout();

        mMainHandler.post(() -> {
            if (mRewardedAdListener != null) {

                mRewardedAdListener.onRewardedAdLoadSuccess(mAdUnitId);
            }
        });
    }

    private void cancelTimeout() {
        MoPubLog.log(CUSTOM, "Cancel timeout task");

        // Does nothing if the timer has already fired or was never armed.
        mMainHandler.removeCallbacks(mTimeout);
    }

    /**
     * Only adapters extending MediationAdapterBase get onDestroy; any other MaxRewardedAdapter is
     * dropped without teardown.
     */
    private void internalInvalidate() {
        if (mBaseAd instanceof MediationAdapterBase) {
            ((MediationAdapterBase) mBaseAd).onDestroy();
        }
    }

    /**
     * Any previous adapter is destroyed first, and a failure there is only logged so loading
     * continues. The factory call runs on the io scheduler, while loadRewardedAd runs in
     * the success callback on the main thread.
     */
    private void internalLoad(Waterfall.Item item) throws Exception {

        if (mBaseAd != null) {
            try {
                internalInvalidate();
            } catch (Throwable throwable) {

                MoPubLog.log(LOAD_FAILED, "Invalidating old BaseAd threw an exception",
                        throwable.getMessage());
            }
        }

        mLoadDisposable = Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public Boolean call() throws Exception {

                        MoPubLog.log(LOAD_ATTEMPTED, "Call internalLoad, " + item);

                        // The timer is armed before the adapter exists, so it covers adapter
                        // creation as well as loading; with mAdTimeoutDelayMillis of 5000,
                        // creation plus load together get 5 seconds before mTimeout skips to the
                        // next item.
                        mMainHandler.postDelayed(mTimeout, item.mAdTimeoutDelayMillis);

                        mMaxAdapterResponseParameters = new MaxAdapterParametersImpl.Builder(mAdUnitId)
                                        .build(item.mCustomEventData);

                        // 初始化的 BaseAd 实例对象
                        mBaseAd = (MaxRewardedAdapter) BaseAdFactory.create(mActivity, item.mCustomEventName);

                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                        // mBaseAd and the parameters were written on the io thread and are read
                        // here after observeOn hands the result to the main thread. A throw from
                        // loadRewardedAd also reaches the error consumer, because RxJava routes
                        // exceptions from an onNext consumer to onError.
                        mBaseAd.loadRewardedAd(mMaxAdapterResponseParameters, mActivity,
                                PridavioRewardedAdImpl.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Errors raised inside the chain cancel the armed timeout and move on to
                        // the next item right away.
                        Log.println(6, "internalLoad", " internalLoad " + Log.getStackTraceString(throwable));
                        // The isInvalidated check keeps a destroyed instance from starting another
                        // item.
                        if (!isInvalidated()) {
                            cancelTimeout();
                            internalLoadNextAd();
                        }
                    }
                });
    }

    /**
     * Advances the waterfall: a null waterfall reports AD_INTERNAL_ERROR, an exhausted one reports
     * AD_NO_FILL, and otherwise the next item loads. With three items that all fail, this runs
     * four times and the fourth run reports AD_NO_FILL.
     */
    private void internalLoadNextAd() {

        if (mWaterfall == null) {

            adDidFail(ErrorCode.AD_INTERNAL_ERROR);

            return;
        }

        if (mWaterfall.hasNext()) {
            try {

                internalLoad(mWaterfall.next());
            } catch (Throwable throwable) {

                throwable.printStackTrace();

                MoPubLog.log(LOAD_FAILED, "Call internal load error, Load the next ad whenever " +
                        "possible", throwable.getMessage());

                // Posting runs the next attempt on a later main-loop turn instead of recursing
                // inside this catch.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // 加载下一个广告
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
     * Order matters: tear down the adapter, dispose the chain, cancel the timer, then clear state.
     * Afterwards mInvalidated makes later adapter callbacks and the chain's error consumer do
     * nothing.
     */
    @Override
    public void destroy() {

        if (mBaseAd != null) {
            try {

                internalInvalidate();
            } catch (Throwable throwable) {

                MoPubLog.log(CUSTOM_WITH_THROWABLE, "Invalidating a Is Interstitial threw an " +
                        "exception", throwable);
            }
        }

        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
        }

        cancelTimeout();

        mBaseAd = null;
        mActivity = null;
        mInvalidated = true;
        mIsReady = false;
        mRewardedAdListener = null;

        MoPubLog.log(CUSTOM, "Call destroy");
    }

    @Override
    public boolean isReady() {

        return mIsReady;
    }

    @Override
    public void load() {

        // These checks return before mIsReady is reset, so a missing unit ID or no network reports
        // failure but leaves a previously loaded ad still reported ready.
        if (TextUtils.isEmpty(mAdUnitId)) {

            MoPubLog.log(LOAD_FAILED, "Can't load an ad in this ad view because the ad unit ID" +
                    " is not set. ");

            adDidFail(ErrorCode.AD_MISSING_UNIT_ID);

            return;
        }

        if (!DeviceUtils.isNetworkAvailable(mActivity)) {

            MoPubLog.log(LOAD_FAILED, "Can't load an ad because there is no network " +
                    "connectivity.");

            adDidFail(ErrorCode.AD_NO_CONNECTION);

            return;
        }

        mIsReady = false;
        // Each load walks the waterfall from its first item.
        mWaterfall = MobileAds.getWaterfall(mAdUnitId);

        internalLoadNextAd();
    }

    @Override
    public void onRewardedAdClicked() {

        // The bundle is not read by the other overload, so null loses nothing.
        onRewardedAdClicked(null);
    }

    @Override
    public void onRewardedAdClicked(Bundle params) {

        MoPubLog.log(CLICKED, "Call onAdClicked");

        if (isInvalidated()) {
            return;
        }

        mMainHandler.post(() -> {
            if (mRewardedAdListener != null) {

                mRewardedAdListener.onRewardedAdClicked(mAdUnitId);
            }
        });
    }

    @Override
    public void onRewardedAdDisplayFailed(MaxAdapterError error) {

        MoPubLog.log(SHOW_FAILED, "Call onDisplayFailed, " + error);

        Preconditions.checkNotNull(error);

        if (isInvalidated()) {
            return;
        }

        // 取消超时任务
        cancelTimeout();

        mMainHandler.post(() -> {
            if (mRewardedAdListener != null) {

                mRewardedAdListener.onRewardedAdShowError(mAdUnitId, ErrorCode.AD_SHOW_ERROR);
            }
        });
    }

    @Override
    public void onRewardedAdDisplayed() {

        MoPubLog.log(SHOW_SUCCESS, "Call onAdDisplayed");

        adDisplayed();
    }

    @Override
    public void onRewardedAdDisplayed(Bundle params) {

        MoPubLog.log(SHOW_SUCCESS, "Call onAdDisplayed with parameter");

        adDisplayed();
    }

    @Override
    public void onRewardedAdHidden() {

        onRewardedAdHidden(null);
    }

    @Override
    public void onRewardedAdHidden(Bundle params) {

        MoPubLog.log(DID_DISAPPEAR, "Call onAdDismissed");

        // Cleared before the invalidation check, so a hidden ad is never reported ready again and
        // each show needs a fresh load.
        mIsReady = false;

        if (isInvalidated()) {
            return;
        }

        mMainHandler.post(() -> {
            if (mRewardedAdListener != null) {

                mRewardedAdListener.onRewardedAdClosed(mAdUnitId);
            }
        });
    }

    @Override
    public void onRewardedAdLoadFailed(MaxAdapterError error) {

        MoPubLog.log(LOAD_FAILED, "Call onAdLoadFailed, " + error);

        Preconditions.checkNotNull(error);

        if (isInvalidated()) {
            return;
        }

        // 取消超时任务
        cancelTimeout();

        // 加载下一个广告
        internalLoadNextAd();
    }

    @Override
    public void onRewardedAdLoaded() {

        MoPubLog.log(LOAD_SUCCESS, "Call onAdLoaded");

        adLoaded();
    }

    @Override
    public void onRewardedAdLoaded(Bundle params) {

        MoPubLog.log(LOAD_SUCCESS, "Call onAdLoaded with parameter");

        adLoaded();
    }

    @Override
    public void onRewardedAdVideoCompleted() {

        MoPubLog.log(CUSTOM, "onAdVideoCompleted");
    }

    @Override
    public void onRewardedAdVideoStarted() {

        MoPubLog.log(CUSTOM, "onAdVideoStarted");
    }

    @Override
    public void onUserRewarded(MaxReward reward) {

        MoPubLog.log(SHOULD_REWARD, "onUserRewarded");

        // A null reward still reaches the listener, as an empty label with amount 0. This relay
        // has no mInvalidated check, but a destroyed instance has no listener left to call.
        Reward rewards = reward == null ? Reward.success("", 0) :
                Reward.success(reward.getLabel(), reward.getAmount());

        mMainHandler.post(() -> {
            if (mRewardedAdListener != null) {

                mRewardedAdListener.onRewardedAdCompleted(mAdUnitId, rewards);
            }
        });
    }

    @Override
    public boolean show(String rewardName) {

        MoPubLog.log(SHOW_ATTEMPTED, "Call show");

        // Requires an adapter that finished loading, as reported by isReady.
        if (!isInvalidated() && mBaseAd != null && mIsReady) {
            try {

                // The adapter reports the outcome through this object's display callbacks; true
                // means the show call was made, not that the ad appeared.
                mBaseAd.showRewardedAd(mMaxAdapterResponseParameters, mActivity, this);

                return true;
            } catch (Exception exception) {

                MoPubLog.log(SHOW_FAILED, "Calling show on base ad threw an exception.");

                // Called directly, not via the main handler.
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onRewardedAdShowError(mAdUnitId, ErrorCode.AD_SHOW_ERROR);
                }

                return false;
            }
        }

        // Reached also when the only cause is mIsReady being false, which the logged message does
        // not include.
        Analytics.logException(new AdImplStateException("isInvalidated: " + isInvalidated() +
                        ", mBaseAd: " + mBaseAd));

        return false;
    }
}
