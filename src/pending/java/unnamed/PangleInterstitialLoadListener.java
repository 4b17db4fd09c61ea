/*
 * Forwards Pangle's interstitial load results to the mediation load callback stored on the
 * InterstitialAdAdapter held in holder.target.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
      public final PangleAdAdapter holder;
      
      public PangleInterstitialLoadListener(final PangleAdAdapter holder) {
            this.holder = holder;
      }
      
      @Override
      public final void onAdLoaded(final Object ad) {
            PAGInterstitialAd interstitialAd = (PAGInterstitialAd)ad;
            InterstitialAdAdapter adapter = (InterstitialAdAdapter)this.holder.target;
            // onSuccess returns the callback for later ad events, and the adapter keeps it
            // together with the loaded ad.
            adapter.adCallback = (MediationInterstitialAdCallback)adapter.loadCallback.onSuccess(adapter);
            adapter.interstitialAd = interstitialAd;
      }
      
      @Override
      public final void onError(final int code, final String message) {
         // The error code and message are turned into an AdError and passed to the load callback's
         // onFailure.
         AdError loadAdError = IntentFactory.createAdError(code, message);
         loadAdError.toString();
         ((InterstitialAdAdapter)this.holder.target).loadCallback.onFailure(loadAdError);
      }
}
