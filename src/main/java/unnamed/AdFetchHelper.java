package unnamed;

import android.content.Context;

/**
 * Listener of one ad loader (AdMob rewarded/interstitial, banner). Every event does nothing unless
 * a subclass overrides it.
 */
public abstract class AdFetchHelper {

    public void onLoadStarted(Context context) {
    }

    public void onAdLoaded() {
    }

    // Called with the context once the ad has loaded (RewardAdsHelper shows it then).
    public void onDestroy(Context context) {
    }

    public void onLoadFailed(String message) {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdStarted(String value) {
    }

    // Whether the ad went on screen: true once it shows, false when it could not be shown.
    public void onAdShown(boolean shown) {
    }

    public void onClicked() {
    }

    public void onImpression() {
    }

    // The ad was closed.
    public void onAdExit() {
    }

    public void logMessage(String message) {
    }
}
