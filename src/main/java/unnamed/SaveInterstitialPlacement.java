package unnamed;

import android.content.Context;

/**
 * The interstitial of the save page: loaded while an editor is open, shown when the save page
 * appears (not on the saves that get the rate prompt or the pro page instead), or when the pro
 * page shown after a save closes. Its unit id is looked up on every call.
 */
public final class SaveInterstitialPlacement extends InterstitialLoader {
    public static final SaveInterstitialPlacement instance = new SaveInterstitialPlacement();

    @Override
    public final String getAdType() {
        return "SaveInterstitialAd";
    }

    @Override
    public final String getAdUnitId(Context context) {
        return AdUtils.getAdId(context, AdUnitKeys.SAVE_INTERSTITIAL);
    }
}
