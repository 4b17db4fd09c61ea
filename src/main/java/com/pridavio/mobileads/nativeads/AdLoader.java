/*
 * Loads one native ad at a time through PridavioNative, shows its view inside a container the
 * caller passes to show(), and refreshes it with a timer on a main-thread Handler. load() starts
 * the first request. A success stores the ad in fillNativeAdProperty and calls show(), whose
 * wrapping FrameLayout and screen-state receiver report visibility into setAdVisibility. Refresh
 * runs only while both the window and the container are visible. Hiding pauses the timer and banks
 * the time already viewed, so the next delay is shorter, and a failed request re-enables refresh,
 * which schedules a retry. cleanup() destroys every ad and detaches the views.
 */
package com.pridavio.mobileads.nativeads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;
import com.pridavio.mobileads.Analytics;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.exception.AdExpiredException;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.utils.Views;
import com.pridavio.mobileads.utils.Visibility;

import java.util.concurrent.Callable;

import androidx.core.util.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdLoader {
    private static final String TAG = "AdLoader";
    /**
     * Lazily created FrameLayout that holds the ad view and watches visibility; it is reused
     * across shows.
     */
    private ViewGroup mAdView;
    private ViewGroup mAdViewContainer;
    private View mCloseView;
    /**
     * Wrapper whose ad is current; while it is non-null and not expired, load() does nothing.
     */
    private PridavioNative mPridavioNative;
    /**
     * Wall-clock time of the last successful load; 0 means never loaded, which isAdExpired treats
     * as not expired.
     */
    private long mLastLoadedTime;
    private NativeAd mNativeAd;
    private final Activity mContext;
    private final AdParams mParams;
    private BroadcastReceiver mScreenStateReceiver;
    /**
     * Latest window visibility and container visibility; refresh runs only when both pass
     * Visibility.isVisible.
     */
    private int mScreenVisibility;
    private int mViewVisibility;
    /**
     * True while a request is in flight, from internalLoad until its success or failure; while
     * true, enabling refresh posts no timer.
     */
    private boolean mIsTimerScheduled = false;
    /**
     * Starts enabled; only a change from true to false adds the elapsed visible time to
     * mOnPauseViewedTimeMillis.
     */
    private boolean mCurrentAutoRefreshStatus = true;
    /**
     * Uptime at which the current visible stretch began.
     */
    private long mShowStartedTimestampMillis;
    /**
     * Visible time banked before the last pause, subtracted from the next refresh delay.
     */
    private long mOnPauseViewedTimeMillis;
    private final Runnable mRefreshRunnable;
    private final Handler mHandler;
    /**
     * Wrapper started by the refresh timer, kept apart so cleanup() can destroy it even if it
     * never loaded.
     */
    private PridavioNative mRefreshingNative;

    public AdLoader(Activity activity, AdParams adParams) {
        this.mContext = activity;
        this.mParams = adParams;
        // Each timer tick starts a new request; on success the listener makes it current and shows
        // it.
        this.mRefreshRunnable = new Runnable() {

            @Override
            public void run() {
                AdLoader.this.mRefreshingNative = AdLoader.this.internalLoad();
            }
        };
        this.mOnPauseViewedTimeMillis = 0;
        // Main-looper handler, so refresh requests run on the UI thread whichever thread built the
        // loader.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    private void cancelRefreshTimer() {
        this.mHandler.removeCallbacks(this.mRefreshRunnable);
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Cancel refresh timer runnable");
    }

    private void fillNativeAdProperty(PridavioNative pridavioNative, NativeAd nativeAd) {
        PridavioNative pridavioNativeTemp = this.mPridavioNative;
        // The previous wrapper is destroyed only when a different one has loaded, so a repeat
        // delivery for the current wrapper keeps it alive.
        if (pridavioNativeTemp != null && pridavioNativeTemp != pridavioNative) {
            this.mPridavioNative.destroy();
        }
        this.mNativeAd = nativeAd;
        this.mPridavioNative = pridavioNative;
        // Clears the in-flight flag so the next enable of refresh can post a timer.
        this.mIsTimerScheduled = false;
        this.mLastLoadedTime = System.currentTimeMillis();
    }

    private long getRefreshTimeMillis() {
        // Before any ad exists the request interval applies, for example retries after a first
        // failure; after that the refresh interval applies.
        return this.mNativeAd != null ? this.mParams.getRefreshTimeMillis() : this.mParams.getRequestTimeMillis();
    }

    private PridavioNative internalLoad() {
        // Default callbacks: success shows into the container and close view last passed to
        // show(); failure re-enables refresh, which posts a retry because onAdFailed has already
        // cleared the in-flight flag.
        return this.internalLoad(new Consumer<NativeAd>() {
            @Override
            public void accept(NativeAd nativeAd) {
                AdLoader.this.show(AdLoader.this.mAdViewContainer, AdLoader.this.mCloseView);
            }
        }, new Consumer<ErrorCode>() {
            @Override
            public void accept(ErrorCode errorCode) {
                MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, "The ad failed to load, and resume refresh runnable, error: " + errorCode);
                AdLoader.this.setAutoRefreshStatus(true);
            }
        });
    }

    private PridavioNative internalLoad(Consumer<NativeAd> onLoadedListener, Consumer<ErrorCode> onFailedConsumer) {
        MoPubLog.log(MoPubLog.AdLogEvent.LOAD_ATTEMPTED, "Call internal load ad");
        // Mark the request in flight and reset the visible-time bookkeeping, so no timer can be
        // posted until this request ends.
        this.mIsTimerScheduled = true;
        this.mOnPauseViewedTimeMillis = 0;
        this.mShowStartedTimestampMillis = SystemClock.uptimeMillis();
        AdLoaderListener adListener = new AdLoaderListener(){

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                MoPubLog.log(MoPubLog.AdLogEvent.LOAD_SUCCESS, "onAdLoaded " + nativeAd);
                // mWrappedAd is this request's own wrapper, so overlapping requests each report
                // their own.
                AdLoader.this.fillNativeAdProperty(this.mWrappedAd, nativeAd);
                onLoadedListener.accept(nativeAd);
            }

            @Override
            public void onAdFailed(ErrorCode errorCode) {
                MoPubLog.log(MoPubLog.AdLogEvent.LOAD_FAILED, "onAdFailed: " + errorCode);
                // Destroy the failed wrapper and reset timing, so the consumer's re-enable posts a
                // full-length delay with no banked time subtracted.
                if (this.mWrappedAd != null) {
                    this.mWrappedAd.destroy();
                }
                AdLoader.this.mIsTimerScheduled = false;
                AdLoader.this.mOnPauseViewedTimeMillis = 0;
                AdLoader.this.mShowStartedTimestampMillis = SystemClock.uptimeMillis();
                onFailedConsumer.accept(errorCode);
            }
        };
        // A new wrapper for each call; the listener is attached before makeRequest so callbacks
        // from the request reach it, and the wrapper is returned before the request completes.
        adListener.mWrappedAd = new PridavioNative(this.mContext, this.mParams);
        adListener.mWrappedAd.setAdListener(adListener);
        adListener.mWrappedAd.makeRequest();
        return adListener.mWrappedAd;
    }

    private void internalShow() {
        MoPubLog.log(MoPubLog.AdLogEvent.SHOW_ATTEMPTED, "Call internal show");
        if (this.mAdView == null) {
            this.mAdView = new FrameLayout(this.mContext) {

                @Override
                public void onVisibilityChanged(View changedView, int visibility) {
                    super.onVisibilityChanged(changedView, visibility);
                    // Only visibility changes of the container itself are tracked; changes of
                    // other ancestors are ignored.
                    if (AdLoader.this.mAdViewContainer == changedView) {
                        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "AdViewContainer visibility changed");
                        AdLoader.this.mViewVisibility = visibility;
                        AdLoader.this.setAdVisibility(AdLoader.this.mScreenVisibility, AdLoader.this.mViewVisibility);
                    }
                }

                @Override
                public void onWindowVisibilityChanged(int visibility) {
                    super.onWindowVisibilityChanged(visibility);
                    MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Window visibility changed");
                    AdLoader.this.mScreenVisibility = visibility;
                    AdLoader.this.setAdVisibility(AdLoader.this.mScreenVisibility, AdLoader.this.mViewVisibility);
                }
            };
        } else {
            // Reused holder: drop the previous ad view and detach the holder from its old parent
            // before it is added again.
            Views.removeAllViews(this.mAdView);
            Views.removeFromParent(this.mAdView);
        }
        // 0 is View.VISIBLE; a new show starts as visible until a callback says otherwise.
        this.mViewVisibility = 0;
        this.mScreenVisibility = 0;
        // Adaptive ads that are not medium rectangles get full width and the adaptive banner
        // height, converted from dp to pixels.
        if (this.mParams.isAdaptiveSize() && !this.mParams.isMediumRectangle()) {
            int height = AppLovinSdkUtils.dpToPx(this.mContext, MaxAdFormat.BANNER.getAdaptiveSize(this.mContext).getHeight());
            this.mNativeAd.getAdView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        }
        this.mAdView.addView(this.mNativeAd.getAdView());
    }

    private boolean isAdExpired() {
        // Strictly greater: with the default of 7,200,000 ms, an ad loaded at time T expires only
        // once more than two hours have passed, not at exactly T plus two hours.
        if (this.mLastLoadedTime != 0 && System.currentTimeMillis() - this.mLastLoadedTime > this.mParams.getAdExpirationTimeMillis()) {
            return true;
        }
        return false;
    }

    private void registerScreenStateBroadcastReceiver() {
        // Registered at most once; the receiver stays in place until
        // unregisterScreenStateBroadcastReceiver clears the field.
        if (this.mScreenStateReceiver == null) {
            this.mScreenStateReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts are ignored while the window is hidden.
                    if (!Visibility.isVisible(AdLoader.this.mScreenVisibility) || intent == null) return;
                    String action = intent.getAction();
                    MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Receiver state changed: " + action);
                    if ("android.intent.action.USER_PRESENT".equals(action)) {
                        // Unlocking marks the window visible (0) again, which can resume refresh.
                        AdLoader.this.mScreenVisibility = 0;
                        AdLoader.this.setAdVisibility(AdLoader.this.mScreenVisibility, AdLoader.this.mViewVisibility);
                        return;
                    }
                    if (!"android.intent.action.SCREEN_OFF".equals(action)) return;
                    // 8 stops refresh without marking the window hidden, so USER_PRESENT turns it
                    // on again.
                    AdLoader.this.setAdVisibility(8, AdLoader.this.mViewVisibility);
                }
            };
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.USER_PRESENT");
            this.mContext.registerReceiver(this.mScreenStateReceiver, intentFilter);
        }
    }

    private void scheduleRefreshTimerIfEnabled() {
        // Cancel first so at most one refresh runnable is pending.
        this.cancelRefreshTimer();
        long refreshTimeMillis = this.getRefreshTimeMillis();
        // A zero or negative interval, such as the AdParams default of 0, disables the timer.
        if (!this.mCurrentAutoRefreshStatus || refreshTimeMillis <= 0) return;
        // Example: an interval of 30,000 ms with 12,000 ms already viewed gives 18,000 ms; with
        // 35,000 ms viewed the result would be negative, so the full 30,000 ms is used.
        long delayMillis = refreshTimeMillis - this.mOnPauseViewedTimeMillis;
        if (delayMillis < 0) {
            delayMillis = refreshTimeMillis;
        }
        this.mHandler.postDelayed(this.mRefreshRunnable, delayMillis);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Post refresh timer runnable, mOnPauseViewedTimeMillis: ");
        stringBuilder.append(this.mOnPauseViewedTimeMillis);
        stringBuilder.append(", mShowStartedTimestampMillis: ");
        stringBuilder.append(this.mShowStartedTimestampMillis);
        stringBuilder.append(", delayedRefreshTimeMillis: ");
        stringBuilder.append(delayMillis);
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, stringBuilder.toString());
    }

    private void setAdVisibility(int screenVisibility, int viewVisibility) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Set ad screenVisibility ");
        stringBuilder.append(screenVisibility);
        stringBuilder.append(", viewVisibility ");
        stringBuilder.append(viewVisibility);
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, stringBuilder.toString());
        // Refresh is enabled only when both the window and the container are visible.
        this.setAutoRefreshStatus(Visibility.isVisible(screenVisibility) && Visibility.isVisible(viewVisibility));
    }

    private void setAutoRefreshStatus(boolean enabled) {
        boolean changed = this.mCurrentAutoRefreshStatus != enabled;
        if (changed) {
            String state = enabled ? "enabled" : "disabled";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Refresh ");
            stringBuilder.append(state);
            stringBuilder.append(" for ad unit (");
            stringBuilder.append(this.mParams.getAdUnitId());
            stringBuilder.append(").");
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, stringBuilder.toString());
        }
        this.mCurrentAutoRefreshStatus = enabled;
        // Enabled with no request in flight: start a new visible stretch and post the timer, which
        // reposts it even when refresh was already enabled. Enabled during a request: nothing is
        // posted until the request ends.
        if (!this.mIsTimerScheduled && this.mCurrentAutoRefreshStatus) {
            this.mShowStartedTimestampMillis = SystemClock.uptimeMillis();
            this.scheduleRefreshTimerIfEnabled();
            return;
        }
        if (this.mCurrentAutoRefreshStatus) return;
        // Time is added only on a change from true to false, so repeated disables do not count one
        // stretch twice; for example, shown at uptime 1,000 and hidden at 11,000 adds 10,000 ms.
        if (changed) {
            // keep the time already shown so the next refresh delay is shortened by it
            long viewedTimeMillis = this.mOnPauseViewedTimeMillis;
            this.mOnPauseViewedTimeMillis = viewedTimeMillis + (SystemClock.uptimeMillis() - this.mShowStartedTimestampMillis);
        }
        this.cancelRefreshTimer();
    }

    private void unregisterScreenStateBroadcastReceiver() {
        try {
            // The null guard makes a second call do nothing; the catch covers unregisterReceiver
            // throwing for a receiver the context does not hold.
            if (this.mScreenStateReceiver == null) return;
            this.mContext.unregisterReceiver(this.mScreenStateReceiver);
            this.mScreenStateReceiver = null;
            return;
        }
        catch (Throwable throwable) {
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to unregister screen state broadcast receiver (never registered).", throwable);
        }
    }

    public void cleanup() {
        PridavioNative pridavioNativeTemp = this.mPridavioNative;
        if (pridavioNativeTemp != null) {
            pridavioNativeTemp.destroy();
            this.mPridavioNative = null;
        }
        // The refreshing wrapper is destroyed only if it is a different object, so a refresh that
        // became current is not destroyed twice.
        if (this.mRefreshingNative != null && this.mRefreshingNative != pridavioNativeTemp) {
            this.mRefreshingNative.destroy();
        }
        this.mRefreshingNative = null;
        if (this.mNativeAd != null) {
            this.mNativeAd.destroy();
            this.mNativeAd = null;
        }
        // mAdView is kept for reuse; after cleanup, load() starts fresh because mPridavioNative is
        // null.
        this.releaseReferences();
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Clean up ad loader");
    }

    public String getAdUnitId() {
        return this.mParams.getAdUnitId();
    }

    public boolean isReady() {
        // Ready means a loaded ad that is not destroyed and has not outlived its expiration time.
        if (!this.isAdExpired() && this.mNativeAd != null && !this.mNativeAd.isDestroyed()) {
            return true;
        }
        return false;
    }

    public void load() {
        // An expired current wrapper is destroyed and reported, so the check below lets a new
        // request start.
        if (this.isAdExpired() && this.mPridavioNative != null) {
            this.mPridavioNative.destroy();
            this.mPridavioNative = null;
            Analytics.logException(new AdExpiredException(this.mParams.getAdUnitId()));
        }
        // A wrapper that is still loading or holds a fresh ad blocks a duplicate request.
        if (this.mPridavioNative != null) {
            return;
        }
        // The request is started through Observable with the given schedulers; errors are only logged,
        // and the result is unused.
        Observable.fromCallable(new Callable<Boolean>(){

            @SuppressLint(value={"CheckResult"})
            @Override
            public Boolean call() throws Exception {
                AdLoader.this.mPridavioNative = AdLoader.this.internalLoad();
                return true;
            }
        }).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Boolean>(){

            @Override
            public void accept(Boolean loaded) throws Exception {
            }
        }, new io.reactivex.functions.Consumer<Throwable>(){

            @Override
            public void accept(Throwable throwable) throws Exception {
                // Priority 6 is Log.ERROR.
                Log.println(6, "AdLoader", " initAdsAysn " + Log.getStackTraceString(throwable));
            }
        });
    }

    public void releaseReferences() {
        this.unregisterScreenStateBroadcastReceiver();
        // Disabling banks the visible time and cancels any pending refresh; mNativeAd is kept, so
        // show() can display it again.
        this.setAutoRefreshStatus(false);
        Views.removeAllViews(this.mAdView);
        Views.removeFromParent(this.mAdView);
        this.mAdViewContainer = null;
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Release memory leak references");
    }

    public void show(ViewGroup viewGroup, View view) {
        // The container and close view are stored even without an ad, so a later successful load
        // shows into them.
        this.mCloseView = view;
        this.mAdViewContainer = viewGroup;
        if (this.mNativeAd == null) {
            return;
        }
        this.registerScreenStateBroadcastReceiver();
        this.internalShow();
        // With a null container the holder is built but attached nowhere.
        if (viewGroup == null) return;
        viewGroup.removeAllViews();
        viewGroup.addView(this.mAdView);
        // The close view is added after the ad view, one index later in the container's child
        // order.
        if (this.mCloseView != null) {
            viewGroup.addView(this.mCloseView);
        }
        if (this.mParams.isAutoVisibleWhenLoaded()) {
            // 0 is View.VISIBLE.
            Views.setVisibility(viewGroup, 0);
        }
        // Start timing a new visible stretch from zero.
        this.mOnPauseViewedTimeMillis = 0;
        this.mShowStartedTimestampMillis = SystemClock.uptimeMillis();
    }

    /**
     * The private constructor means only code inside AdLoader can subclass it; onAdLoaded and
     * onAdFailed are left to the subclass.
     */
    public static abstract class AdLoaderListener
    implements AdListener {
        /**
         * Set by internalLoad right after construction and before the request starts.
         */
        public PridavioNative mWrappedAd;

        private AdLoaderListener() {
        }

        @Override
        public void onAdClicked() {
            MoPubLog.log(MoPubLog.AdLogEvent.CLICKED, "onClick");
        }

        @Override
        public void onAdImpression() {
            MoPubLog.log(MoPubLog.AdLogEvent.SHOW_SUCCESS, "onImpression");
        }
    }

}
