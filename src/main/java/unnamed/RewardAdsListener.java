/*
 * Receives show and refuse events for rewarded ads, keyed by scene, ad type and order key.
 */
package unnamed;

public interface RewardAdsListener {

    void onRewardAdsShow(String scene, String adType, String orderKey);

    void onRewardAdsRefuse(String scene, String adType, String orderKey);
}
