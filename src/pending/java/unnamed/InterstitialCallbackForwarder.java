/*
 * Forwards full-screen interstitial ad events to a mediation listener: a dismissed ad calls the
 * listener's g(), and a shown ad calls its o(). Only the listener is kept from the constructor's
 * arguments.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialCallbackForwarder extends FullScreenContentCallback {
    public final MediationInterstitialListener listener;
    public InterstitialCallbackForwarder(AbstractAdViewAdapter adViewAdapter, MediationInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        listener.g();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        listener.o();
    }
}
