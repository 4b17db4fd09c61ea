/*
 * Which constructor built the task decides what invoke does. The three-argument form fills kind,
 * target and extra. The four-argument form fills context, adFormat, queuedAt and callback, and
 * marks itself with kind -1. The load path builds a MaxInterstitialAd and wires a listener that
 * keeps the loader's loading and adReady flags in step with the ad's events. Only then does it
 * start the load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The loads of the MAX interstitial loader. Kind 3 loads the loader's interstitial for an activity:
 * the MAX ad reports back to the loader (loading, adReady, the failure count) and to its logger.
 * The four-argument form is a load queued on the ad dispatcher while the SDK is not up: when the
 * dispatcher flushes it logs how long it waited and runs its callback.
 */
public final class LoadTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Context context;
    public final String adFormat;
    public final long queuedAt;
    public final Function0 callback;

    public LoadTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.context = null;
        this.adFormat = null;
        this.queuedAt = 0L;
        this.callback = null;
    }

    public LoadTask(Context context, String adFormat, long queuedAt, Function0 callback) {
        this.kind = -1;
        this.target = null;
        this.extra = null;
        this.context = context;
        this.adFormat = adFormat;
        this.queuedAt = queuedAt;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Only the four-argument constructor sets -1, and there target and extra are null, so this
        // branch must return before the casts below.
        if (kind == -1) {
            // elapsedRealtime is monotonic, so the wait is measured correctly across wall-clock
            // changes; queued at 1000 and run at 1350, it logs 350 ms.
            AdLogger.log(adFormat + " queued load runs after " + (SystemClock.elapsedRealtime() - queuedAt) + " ms");
            return callback.invoke();
        }
        // Every kind other than -1 takes this path, so target must be a MaxInterstitialLoader and
        // extra an Activity.
        MaxInterstitialLoader loader = (MaxInterstitialLoader) target;
        Activity activity = (Activity) extra;
        MaxInterstitialAd ad = new MaxInterstitialAd(loader.config.adUnitId, activity);
        ad.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                loader.loading = false;
                loader.adReady = true;
                if (loader.logger != null) loader.logger.onAdLoaded();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                if (loader.logger != null) loader.logger.onAdShown(true);
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // adReady stays false until onAdLoaded runs for a new load.
                loader.adReady = false;
                if (loader.logger != null) loader.logger.onAdExit();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                loader.recordClick(activity);
                if (loader.logger != null) loader.logger.onClicked();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Both flags are cleared before loader.onLoadFailed runs, so it sees no load
                // running or ready.
                loader.loading = false;
                loader.adReady = false;
                loader.onLoadFailed(activity);
                // With no error object, the ad unit id is logged instead.
                if (loader.logger != null) loader.logger.onLoadFailed(error != null ? error.getMessage() : adUnitId);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                loader.adReady = false;
                if (loader.logger != null) loader.logger.onAdShown(false);
            }
        });
        loader.interstitialAd = ad;
        // The listener and this flag are set before loadAd, so a callback fired during loadAd is
        // not overwritten by a later loading = true.
        loader.loading = true;
        if (loader.logger != null) loader.logger.onLoadStarted(activity);
        ad.loadAd();
        return Unit.INSTANCE;
    }
}
