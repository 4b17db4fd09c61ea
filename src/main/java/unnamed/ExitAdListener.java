/*
 * Reacts to ad lifecycle events, with kind choosing the behavior. Kinds 0 and 1 write an AD_Exit
 * preference when an ad is shown and remove it on exit; kind 0 also records the show time when
 * shown is true. Every other kind forwards show and exit to RewardedAdManager.callback and clears
 * RewardedAdManager.isPrepared. onLoadStarted and onDestroy forward only for kind 2, and the
 * remaining hooks do nothing further.
 */
package unnamed;

import android.content.Context;

public final class ExitAdListener extends AdFetchHelper {
    public final int kind;

    public ExitAdListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onAdExit() {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 both remove the AD_Exit entry written in onAdShown, so the marker
                // lasts from show to exit.
                Preferences.remove("AD_Exit");
                return;
            case 1:
                Preferences.remove("AD_Exit");
                return;
            default:
                {
                    RewardedAdManager manager = RewardedAdManager.INSTANCE;
                    // When the rewarded ad was prepared, the adPreloader action runs first; any
                    // exception from it is swallowed so the callback and the isPrepared reset
                    // below still run.
                    try {
                        if (RewardedAdManager.isPrepared) {
                            ActionCallback preloader = RewardedAdManager.adPreloader;
                            if (preloader != null) {
                                preloader.onAction();
                            }
                        }
                    } catch (Exception e) {}
                    RewardAdsHelper helper = RewardedAdManager.callback;
                    if (helper != null) {
                        helper.onAdExit();
                    }
                    // isPrepared is cleared only after helper.onAdExit returns, so during that
                    // call it still holds its prior value; onAdShown clears it before calling the
                    // helper.
                    RewardedAdManager.isPrepared = false;
                    return;
                }
        }
    }

    @Override
    public final void onAdShown(boolean shown) {
        switch (kind) {
            case 0:
                if (shown) {
                    // The show time is stored as epoch milliseconds only when shown is true, but
                    // the AD_Exit marker is written either way.
                    Preferences.putLong("EditInterstitialLastShowTime", System.currentTimeMillis());
                }
                Preferences.putString("AD_Exit", "SelectPageAD_Exit");
                return;
            case 1:
                Preferences.putString("AD_Exit", "SaveAD_Exit");
                return;
            default:
                {
                    RewardedAdManager.isPrepared = false;
                    RewardAdsHelper helper = RewardedAdManager.callback;
                    if (helper != null) {
                        helper.onAdShown(shown);
                    }
                    return;
                }
        }
    }

    @Override
    public void onAdStarted(String value) {
        switch (kind) {
            case 2:
                {
                    RewardedAdManager manager = RewardedAdManager.INSTANCE;
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onLoadStarted(Context context) {
        switch (kind) {
            case 2:
                {
                    RewardAdsHelper helper = RewardedAdManager.callback;
                    if (helper != null) {
                        helper.onLoadStarted(context);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 2:
                {
                    RewardedAdManager manager = RewardedAdManager.INSTANCE;
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onDestroy(Context context) {
        switch (kind) {
            case 2:
                {
                    RewardAdsHelper helper = RewardedAdManager.callback;
                    if (helper != null) {
                        helper.onDestroy(context);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAdFailedToLoad() {
        switch (kind) {
            case 2:
                {
                    RewardedAdManager manager = RewardedAdManager.INSTANCE;
                    return;
                }
            default:
                return;
        }
    }
}
