/*
 * Runs one of two static MaxAdViewImpl calls on an ad view and a callback, chosen by kind, so that
 * one Runnable class can be posted for either call.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewRunnable implements Runnable {
    public final int kind;
    public final MaxAdViewImpl adView;
    public final com.applovin.impl.f3 callback;

    public MaxAdViewRunnable(MaxAdViewImpl adView, com.applovin.impl.f3 callback, int kind) {
        this.kind = kind;
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MaxAdViewImpl adView = this.adView;
        com.applovin.impl.f3 callback = this.callback;
        switch (kind) {
            case 0:
                MaxAdViewImpl.m(adView, callback);
                return;
            // Any kind other than 0 takes the second call.
            default:
                MaxAdViewImpl.n(adView, callback);
                return;
        }
    }
}
