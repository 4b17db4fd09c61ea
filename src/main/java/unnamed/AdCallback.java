/*
 * Relays Google Mobile Ads full-screen events for one ad to the AdClickLimiter that owns it and to
 * that owner's logger. Clicks are logged and then recorded against the stored context. Dismissal
 * and failure to show are handled the same way: the owner's close handling runs before the exit is
 * logged. Impressions and shows are only logged. Each callback branches on kind, and the non-zero
 * branch differs only in first casting owner to RewardedAdManager.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * kind 0 drives any AdClickLimiter and any other kind a RewardedAdManager; for those owner must be
 * one or the casts below throw. The logger is optional everywhere.
 */
public final class AdCallback extends FullScreenContentCallback {
    /**
     * Chooses the branch in every callback; only 0 is told apart from all other values.
     */
    public final int kind;
    public final AdClickLimiter owner;
    /**
     * The context handed to recordClick and handleAdClosed; it is set once and never replaced.
     */
    public final Context context;

    /**
     * n becomes kind and nothing is checked here, so a wrong owner type only shows up as a
     * ClassCastException on the first event with a non-zero kind.
     */
    public AdCallback(AdClickLimiter owner, Context context, int n) {
        super();
        this.kind = n;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onAdClicked() {
        int n = this.kind;
        Context context = this.context;
        AdClickLimiter adClickLimiter = this.owner;
        // Non-zero kinds return from the default block; case 0 has no body and falls out of the
        // switch into the shared code below.
        switch (n) {
            default: {
                AdClickLimiter manager = (RewardedAdManager) adClickLimiter;
                AdFetchHelper logger = manager.logger;
                if (logger != null) {
                    logger.onClicked();
                }
                manager.recordClick(context);
                return;
            }
            case 0: 
        }
        AdClickLimiter manager = adClickLimiter;
        AdFetchHelper logger = manager.logger;
        if (logger != null) {
            logger.onClicked();
        }
        // Throws NullPointerException before any click is recorded if context is null.
        context.getClass();
        manager.recordClick(context);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int n = this.kind;
        AdClickLimiter adClickLimiter = this.owner;
        Context context = this.context;
        switch (n) {
            default: {
                RewardedAdManager manager = (RewardedAdManager) adClickLimiter;
                // Closing runs first; onAdExit follows only when a logger is set.
                manager.handleAdClosed(context);
                AdFetchHelper logger = manager.logger;
                if (logger == null) break;
                logger.onAdExit();
                break;
            }
            case 0: {
                AdClickLimiter manager = adClickLimiter;
                System.currentTimeMillis();
                manager.handleAdClosed(context);
                AdFetchHelper logger = manager.logger;
                if (logger == null) break;
                logger.onAdExit();
            }
        }
    }

    /**
     * A show failure takes the same path as a dismissal, so the owner's close handling runs even
     * though the ad never appeared; adError is not inspected.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int n = this.kind;
        AdClickLimiter adClickLimiter = this.owner;
        Context context = this.context;
        switch (n) {
            default: {
                RewardedAdManager manager = (RewardedAdManager) adClickLimiter;
                manager.handleAdClosed(context);
                AdFetchHelper logger = manager.logger;
                if (logger == null) break;
                logger.onAdExit();
                break;
            }
            case 0: {
                AdClickLimiter manager = adClickLimiter;
                System.currentTimeMillis();
                manager.handleAdClosed(context);
                AdFetchHelper logger = manager.logger;
                if (logger == null) break;
                logger.onAdExit();
            }
        }
    }

    /**
     * Impressions only reach the logger; the owner's click and close handling is not touched.
     */
    @Override
    public final void onAdImpression() {
        int n = this.kind;
        AdClickLimiter adClickLimiter = this.owner;
        switch (n) {
            default: {
                AdFetchHelper logger = ((RewardedAdManager) adClickLimiter).logger;
                if (logger != null) {
                    logger.onImpression();
                }
                return;
            }
            case 0: 
        }
        AdFetchHelper logger = adClickLimiter.logger;
        if (logger != null) {
            logger.onImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int i = this.kind;
        AdClickLimiter adClickLimiter = this.owner;
        switch (i) {
            default: {
                AdFetchHelper logger = ((RewardedAdManager) adClickLimiter).logger;
                if (logger == null) break;
                logger.onAdShown(true);
                break;
            }
            case 0: {
                AdFetchHelper logger = adClickLimiter.logger;
                if (logger == null) break;
                logger.onAdShown(true);
            }
        }
    }
}
