/*
 * Describes the edit-screen interstitial ad to InterstitialLoader through one shared instance,
 * giving its type name and its ad unit ID.
 */
package unnamed;

import android.content.Context;

public final class EditInterstitialAdPlacement extends InterstitialLoader {
    public static final EditInterstitialAdPlacement instance = new EditInterstitialAdPlacement();

    @Override
    public final String getAdType() {
        return "EditInterstitialAd";
    }

    @Override
    public final String getAdUnitId(Context context) {
        // Throws NullPointerException for a null context before the lookup starts.
        context.getClass();
        AdUtils adUtils = AdUtils.INSTANCE;
        return AdUtils.getAdId(context, AdUnitKeys.EDIT_INTERSTITIAL);
    }
}
