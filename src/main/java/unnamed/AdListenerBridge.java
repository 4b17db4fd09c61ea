package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * Hands a MAX interstitial loader's events on to its ad unit (kind 1: the interstitial placements).
 * A load's outcome ends the unit's load (the slot is free for the next one) and goes to every
 * placement waiting for it; the other events go to the unit's listener (InterstitialAdManager.
 * listener, the logger of the placement that shows), read at the time of each event.
 */
public final class AdListenerBridge extends AdFetchHelper {
    public final InterstitialAdManager adUnit;
    public final MaxInterstitialLoader loader;
    public final int kind;

    public AdListenerBridge(InterstitialAdManager adUnit, MaxInterstitialLoader loader, int kind) {
        this.adUnit = adUnit;
        this.loader = loader;
        this.kind = kind;
    }

    private AdFetchHelper target() {
        AdFetchHelper listener = adUnit.listener;
        return listener == this ? null : listener;
    }

    @Override
    public void onLoadStarted(Context context) {
        AdFetchHelper t = target();
        if (t != null) t.onLoadStarted(context);
    }

    @Override
    public void onAdLoaded() {
        adUnit.dispatchToAll(false, listener -> {
            ((AdFetchHelper) listener).onAdLoaded();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroy(Context context) {
        AdFetchHelper t = target();
        if (t != null) t.onDestroy(context);
    }

    @Override
    public void onLoadFailed(String message) {
        adUnit.dispatchToAll(false, listener -> {
            ((AdFetchHelper) listener).onLoadFailed(message);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAdFailedToLoad() {
        AdFetchHelper t = target();
        if (t != null) t.onAdFailedToLoad();
    }

    @Override
    public void onAdStarted(String value) {
        AdFetchHelper t = target();
        if (t != null) t.onAdStarted(value);
    }

    @Override
    public void onAdShown(boolean shown) {
        AdFetchHelper t = target();
        if (t != null) t.onAdShown(shown);
    }

    @Override
    public void onClicked() {
        AdFetchHelper t = target();
        if (t != null) t.onClicked();
    }

    @Override
    public void onImpression() {
        AdFetchHelper t = target();
        if (t != null) t.onImpression();
    }

    @Override
    public void onAdExit() {
        AdFetchHelper t = target();
        if (t != null) t.onAdExit();
    }

    @Override
    public void logMessage(String message) {
        AdFetchHelper t = target();
        if (t != null) t.logMessage(message);
    }
}
