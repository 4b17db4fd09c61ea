/*
 * Callbacks an ad reports to the app, each keyed by ad unit ID. Load and show failures carry an
 * ErrorCode, and completion carries the Reward to grant.
 */
package com.pridavio.mobileads.rewarded;

import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.data.Reward;

public interface RewardedAdListener {

    void onRewardedAdClicked(String adUnitId);

    void onRewardedAdClosed(String adUnitId);

    void onRewardedAdCompleted(String adUnitId, Reward reward);

    void onRewardedAdLoadFailure(String adUnitId, ErrorCode errorCode);

    void onRewardedAdLoadSuccess(String adUnitId);

    void onRewardedAdShowError(String adUnitId, ErrorCode errorCode);

    void onRewardedAdShowed(String adUnitId);

    void onRewardedAdStarted(String adUnitId);
}
