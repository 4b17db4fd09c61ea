/*
 * Loads an AppLovin MAX interstitial, with load and destroy sharing the loading and pendingTask
 * state inherited from AdClickLimiter. load returns early while a load runs and reports a failure
 * to the logger when the SDK isn't ready. Otherwise it queues a CancelableTask on the shared
 * dispatcher, or runs loadFn at once when that dispatcher has already flushed. destroy cancels any
 * queued task, clears loading and tears down the ad, swallowing any error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class MaxInterstitialLoader extends AdClickLimiter {

    public final InterstitialAdManager config;
    public MaxInterstitialAd interstitialAd;
    /** True while a loaded interstitial waits to be shown. */
    public volatile boolean adReady;

    public MaxInterstitialLoader(InterstitialAdManager asInterstitial) {
        this.config = asInterstitial;
    }

    @Override
    public final String getAdType() {
        return this.config.adFormatName;
    }

    public final void destroy(Context context) {
        // The queued task is marked cancelled before its onCancel hook runs, and then the
        // reference is dropped.
        CancelableTask subscription = this.pendingTask;
        if (subscription != null) {
            subscription.cancelled = true;
            subscription.onCancel.invoke(subscription);
        }
        this.pendingTask = null;
        this.loading = false;
        try {
            MaxInterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            this.adReady = false;
            this.interstitialAd = null;
            if (context != null) {
                AdLog log = AdConfig2.log;
            }
        } catch (Throwable th) {
        }
    }

    public final void load(Activity activity) {
        LoadTask loadFn = new LoadTask(3, this, activity);
        AudioUtils.checkPackageName(activity);
        // A second call while loading is true leaves the running load alone.
        if (this.loading) {
            AdLog log = AdConfig2.log;
            return;
        }
        AdLog log = AdConfig2.log;
        if (!AdConfig2.isSdkReady(activity, this.config.adFormatName)) {
            String message = StringBuilderUtils.appendAndBuild(new StringBuilder(), this.config.adFormatName, " load failed, AppLovinSdk not initialized, ASConfig.maxSdkKey is empty");
            AdFetchHelper loadListener = this.logger;
            if (loadListener != null) {
                loadListener.onLoadFailed(message);
            }
            return;
        }
        this.loading = true;
        String adFormat = this.config.adFormatName;
        LazyMessageBuilder bridgeCallback = new LazyMessageBuilder(0, this, loadFn, activity);
        CallbackDispatcher dispatcher = AdConfig2.dispatcher;
        Context applicationContext = activity.getApplicationContext();
        CancelableTask cancelable = null;
        if (!dispatcher.flushed) {
            synchronized (dispatcher) {
                // The flag is read again while holding the dispatcher's monitor, so the add
                // happens only while the dispatcher still reports unflushed.
                if (!dispatcher.flushed) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    cancelable = new CancelableTask(new DispatchingFunction(2, dispatcher), new LoadTask(applicationContext, adFormat, elapsedRealtime, bridgeCallback));
                    dispatcher.pendingCallbacks.add(cancelable);
                }
            }
        }
        // Null here means the dispatcher had already flushed and nothing was queued, so loading is
        // reset and the load runs directly through loadFn.
        if (cancelable == null) {
            this.loading = false;
            loadFn.invoke();
            return;
        }
        this.pendingTask = cancelable;
    }

    @Override
    public final String getAdUnitId(Context context) {
        throw null;
    }
}
