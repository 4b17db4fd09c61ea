// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk, not served): the events of a shown rewarded ad.
// No ad ever fills, so the SDK never calls it.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {

    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem rewardItem);

    void onUserEarnedRewardFail(int code, String message);
}
