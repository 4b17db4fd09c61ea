/*
 * Translates MAX rewarded-ad callbacks into RewardedAdListener calls, logging each one first.
 * Every forwarded call carries the ad unit ID, taken from the MaxAd or, on load failure, from the
 * string the SDK supplies. SDK error details are replaced by one fixed ErrorCode per failure kind.
 * onRewardedVideoCompleted only logs, so the listener learns of completion through onUserRewarded.
 */
package com.pridavio.mobileads.rewarded;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CLICKED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.DID_DISAPPEAR;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.LOAD_SUCCESS;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOULD_REWARD;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_FAILED;
import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.SHOW_SUCCESS;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.data.Reward;
import com.pridavio.mobileads.logging.MoPubLog;

class MaxRewardedAdListenerImpl implements MaxRewardedAdListener {

    /**
     * Called on whatever thread the SDK invokes these callbacks on, with no null check, so it must
     * be non-null.
     */
    private final RewardedAdListener mListener;

    public MaxRewardedAdListenerImpl(RewardedAdListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

        MoPubLog.log(CLICKED, "Rewarded ad clicked");

        mListener.onRewardedAdClicked(maxAd.getAdUnitId());
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

        MoPubLog.log(SHOW_FAILED, "Rewarded ad show " + "failed");

        // Every display failure maps to AD_SHOW_ERROR; the MaxError is neither logged nor
        // forwarded.
        mListener.onRewardedAdShowError(maxAd.getAdUnitId(), ErrorCode.AD_SHOW_ERROR);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

        MoPubLog.log(SHOW_SUCCESS, "Rewarded ad displayed");

        mListener.onRewardedAdShowed(maxAd.getAdUnitId());
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

        MoPubLog.log(DID_DISAPPEAR, "Rewarded ad hidden");

        mListener.onRewardedAdClosed(maxAd.getAdUnitId());
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

        MoPubLog.log(LOAD_FAILED, "Rewarded ad load failed");

        mListener.onRewardedAdLoadFailure(s, ErrorCode.AD_LOAD_ERROR);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

        MoPubLog.log(LOAD_SUCCESS, "Rewarded ad loaded");

        mListener.onRewardedAdLoadSuccess(maxAd.getAdUnitId());
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {

        MoPubLog.log(CUSTOM, "Rewarded video completed");
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

        MoPubLog.log(CUSTOM, "Rewarded video started");

        // A single show can produce both onRewardedAdShowed from onAdDisplayed and
        // onRewardedAdStarted from here.
        mListener.onRewardedAdStarted(maxAd.getAdUnitId());
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

        MoPubLog.log(SHOULD_REWARD, "Rewarded user with " + "reward: " + maxReward);

        // The SDK's label and amount become a successful Reward; for example, label "coins" with
        // amount 10 yields Reward.success("coins", 10).
        mListener.onRewardedAdCompleted(maxAd.getAdUnitId(), Reward.success(maxReward.getLabel(), maxReward.getAmount()));
    }
}
