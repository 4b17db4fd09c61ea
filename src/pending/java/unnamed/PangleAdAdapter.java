/*
 * Bridges a mediation ad request to the Pangle SDK once the SDK reports initialization, for the ad
 * kind selected by adType. On success it builds the request object for that kind, sets the ad
 * string, and passes the request with the mediation configuration to
 * CoroutineBuilders.populateRequest. It then calls that kind's static loadAd with placementId and
 * a load listener that holds this object. On failure it hands the AdError to the target's
 * loadCallback. Both target and adConfiguration must be of the classes matching adType, or the
 * casts throw ClassCastException.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class PangleAdAdapter implements PangleInitListener {
   // 0 app open, 1 interstitial, 2 native, anything else rewarded
   public final int adType;
   /**
    * Cast by adType to PangleAppOpenAdAdapter, InterstitialAdAdapter, PangleNativeAdAdapter or
    * PangleRewardedAd; only its fields are read here.
    */
   public final Object target;
   public final String adString;
   /**
    * Cast in onInitializeSuccess to the mediation configuration subtype for adType, so its class
    * must agree with adType.
    */
   public final MediationAdConfiguration adConfiguration;
   public final String placementId;

   public PangleAdAdapter(Object target, String adString, MediationAdConfiguration adConfiguration, String placementId, int adType) {
      this.adType = adType;
      this.target = target;
      this.adString = adString;
      this.adConfiguration = adConfiguration;
      this.placementId = placementId;
   }

   @Override
   public final void onLoadFailed(AdError error) {
      int adType = this.adType;
      Object target = this.target;
      switch (adType) {
         case 0 -> {
            error.toString();
            ((PangleAppOpenAdAdapter)target).loadCallback.onFailure(error);
         }
         case 1 -> {
            error.toString();
            ((InterstitialAdAdapter)target).loadCallback.onFailure(error);
         }
         case 2 -> {
            error.toString();
            ((PangleNativeAdAdapter)target).loadCallback.onFailure(error);
         }
         default -> {
            error.toString();
            ((PangleRewardedAd)target).loadCallback.onFailure(error);
         }
      }
   }

   @Override
   public final void onInitializeSuccess() {
      // Each call performs one load; calling it again starts another loadAd with a fresh request
      // and listener.
      switch(this.adType) {
      case 0:
         PangleAppOpenAdAdapter appOpenAd = (PangleAppOpenAdAdapter)this.target;
         // getClass() throws NullPointerException when adFactory is null, so the load fails
         // before any request is built.
         appOpenAd.adFactory.getClass();
         // The ad string is set on the request here and is also handed to populateRequest together
         // with the configuration.
         PAGAppOpenRequest appOpenRequest = new PAGAppOpenRequest();
         appOpenRequest.setAdString(this.adString);
         CoroutineBuilders.populateRequest(appOpenRequest, this.adString, (MediationAppOpenAdConfiguration)this.adConfiguration);
         PangleAppOpenLoadListener appOpenListener = new PangleAppOpenLoadListener(this);
         // The same null check applies to adapterConfig, before loadAd is reached.
         appOpenAd.adapterConfig.getClass();
         // placementId goes to the SDK unchanged, and the listener built just above, holding this
         // adapter, receives the load outcome.
         PAGAppOpenAd.loadAd(this.placementId, appOpenRequest, appOpenListener);
         break;
      case 1:
         // As in case 0, requestFactory and then sdkWrapper are only null-checked by getClass; the
         // request itself is built directly here.
         InterstitialAdAdapter interstitialAd = (InterstitialAdAdapter)this.target;
         interstitialAd.requestFactory.getClass();
         PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
         interstitialRequest.setAdString(this.adString);
         CoroutineBuilders.populateRequest(interstitialRequest, this.adString, (MediationInterstitialAdConfiguration)this.adConfiguration);
         PangleInterstitialLoadListener interstitialListener = new PangleInterstitialLoadListener(this);
         interstitialAd.sdkWrapper.getClass();
         PAGInterstitialAd.loadAd(this.placementId, interstitialRequest, interstitialListener);
         break;
      case 2:
         // Native ads follow the same sequence; the configuration must be a
         // MediationNativeAdConfiguration or the cast fails.
         PangleNativeAdAdapter nativeAd = (PangleNativeAdAdapter)this.target;
         nativeAd.requestFactory.getClass();
         PAGNativeRequest nativeRequest = new PAGNativeRequest();
         nativeRequest.setAdString(this.adString);
         CoroutineBuilders.populateRequest(nativeRequest, this.adString, (MediationNativeAdConfiguration)this.adConfiguration);
         PangleNativeLoadListener nativeListener = new PangleNativeLoadListener(this);
         nativeAd.sdkWrapper.getClass();
         PAGNativeAd.loadAd(this.placementId, nativeRequest, nativeListener);
         break;
      default:
         // The configuration cast to MediationRewardedAdConfiguration fails for any other subtype,
         // and every unmatched adType value reaches this branch.
         PangleRewardedAd rewardedAd = (PangleRewardedAd)this.target;
         rewardedAd.requestFactory.getClass();
         PAGRewardedRequest rewardedRequest = new PAGRewardedRequest();
         rewardedRequest.setAdString(this.adString);
         CoroutineBuilders.populateRequest(rewardedRequest, this.adString, (MediationRewardedAdConfiguration)this.adConfiguration);
         PangleRewardedLoadListener rewardedListener = new PangleRewardedLoadListener(this);
         rewardedAd.sdkWrapper.getClass();
         PAGRewardedAd.loadAd(this.placementId, rewardedRequest, rewardedListener);
      }
   }
}
