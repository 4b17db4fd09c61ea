/*
 * Handles SDK initialisation for one rewarded ad load. On failure the error goes to the owner's
 * load callback. On success a RewardedAd is created for the placement and config, the owner
 * becomes its listener, and the ad is loaded with adMarkup.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.AdConfig;
import com.vungle.ads.RewardedAd;

public final class RewardedAdLoader2 implements Listener2 {
   public final Context context;
   public final String placementId;
   public final AdConfig adConfig;
   public final String userId;
   public final String adMarkup;
   public final RewardedAdapter owner;

   public RewardedAdLoader2(RewardedAdapter owner, Context context, String placementId, AdConfig adConfig, String userId, String adMarkup) {
      this.owner = owner;
      this.context = context;
      this.placementId = placementId;
      this.adConfig = adConfig;
      this.userId = userId;
      this.adMarkup = adMarkup;
   }

   @Override
   public final void onInitializeFailed(AdError error) {
      error.toString();
      this.owner.loadCallback.onFailure(error);
   }

   @Override
   public final void onInitializeSuccess() {
      RewardedAdapter owner = this.owner;
      // Each getClass call throws NullPointerException early if that value is null.
      owner.factory.getClass();
      Context context = this.context;
      context.getClass();
      String placementId = this.placementId;
      placementId.getClass();
      owner.rewardedAd = new RewardedAd(context, placementId, this.adConfig);
      owner.rewardedAd.setAdListener(owner);
      owner.rewardedAd.setAdapterAdFormat("VungleRtbRewardedAd");
      String userId = this.userId;
      // A null or empty user id is not set.
      if (!TextUtils.isEmpty(userId)) {
         owner.rewardedAd.setUserId(userId);
      }

      owner.rewardedAd.load(this.adMarkup);
   }
}
