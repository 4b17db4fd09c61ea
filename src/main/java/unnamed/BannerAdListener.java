package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hears the load of one banner view: a fill ends the load and tells the fetch helper; a failure
 * also drops the view, so a later loadAd builds a new one.
 */
public final class BannerAdListener extends AdListener {
    public final BannerAdConfig config;
    public final AdView adView;
    public final Context context;

    public BannerAdListener(BannerAdConfig config, AdView adView, Context context) {
        this.config = config;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        config.isLoading = false;
        AdFetchHelper helper = config.fetchHelper;
        if (helper != null) {
            helper.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        config.destroyAdView(context);
        AdFetchHelper helper = config.fetchHelper;
        if (helper != null) {
            helper.onAdFailedToLoad();
        }
    }
}
