package unnamed;

import android.content.Context;

/**
 * The home page's interstitial placement; like the edit placement, its unit id is looked up on
 * every call.
 */
public final class HomePlacement extends InterstitialLoader {
    public static final HomePlacement instance = new HomePlacement();

    @Override
    public final String getAdType() {
        return "HomeInterstitialAd";
    }

    @Override
    public final String getAdUnitId(Context context) {
        return AdUtils.getAdId(context, AdUnitKeys.HOME_INTERSTITIAL);
    }
}
