package unnamed;

import android.content.Context;

/**
 * The banner side of the ad loaders: a load in flight (isLoading), the helper told of each load
 * (fetchHelper), and the daily click limit of AdClickLimiter, which skips a load once reached.
 */
public abstract class BannerAdBase extends AdClickLimiter {
    public volatile boolean isLoading;
    public AdFetchHelper fetchHelper;

    /**
     * True when today's ad clicks have reached the configured limit, so no banner is loaded.
     */
    public final boolean shouldSkipLoad(Context context) {
        return isClickLimited(context);
    }

    /**
     * A load skipped for the click limit counts as a failed load.
     */
    public final void onLoadSkipped(Context context) {
        onLoadFailed(context);
    }
}
