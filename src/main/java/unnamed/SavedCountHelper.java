package unnamed;

import android.app.Activity;

/**
 * What a screen does once at least one save has been counted ("SavedCount" > 0): it starts loading
 * the save page's interstitial, as ActivityTracker does on the same condition (ads never fill here).
 */
public final class SavedCountHelper {
    public static final SavedCountHelper instance = new SavedCountHelper();

    private SavedCountHelper() {
    }

    public void onSavedCount(Activity activity) {
        SaveInterstitialPlacement.instance.loadAd(activity);
    }
}
