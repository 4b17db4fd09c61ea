package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Ends one RewardedAdManager load: either way the manager is no longer loading. A loaded ad is
 * kept with its full-screen callback; a failure (no fill included) leaves no ad and tells the
 * listener.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final Context context;
    public final AdCallback fullScreenCallback;

    public RewardedLoadCallback(RewardedAdManager manager, Context context, AdCallback fullScreenCallback) {
        this.manager = manager;
        this.context = context;
        this.fullScreenCallback = fullScreenCallback;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        manager.loading = false;
        manager.loadedAd = ad;
        ad.setFullScreenContentCallback(fullScreenCallback);
        AdFetchHelper listener = manager.logger;
        if (listener != null) {
            listener.onAdLoaded();
            listener.onDestroy(context);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        manager.loading = false;
        manager.loadedAd = null;
        AdFetchHelper listener = manager.logger;
        if (listener != null) {
            listener.onLoadFailed(error.getMessage());
        }
    }
}
