/*
 * Forwards each RewardedAdListener call unchanged to a delegate that setListener can swap at any
 * time. The object registered with an ad stays the same while the receiver behind it changes.
 */
package com.pridavio.mobileads.rewarded;

import com.pridavio.mobileads.data.ErrorCode;
import com.pridavio.mobileads.data.Reward;

public class RewardedAdListenerDispatcher implements RewardedAdListener {

    /**
     * No forward checks for null, so the delegate must be non-null whenever an ad may call back;
     * after setListener(null), the next callback throws a NullPointerException.
     */
    private RewardedAdListener mListener;

    public RewardedAdListenerDispatcher(RewardedAdListener listener) {
        mListener = listener;
    }

    @Override
    public void onRewardedAdClicked(String adUnitId) {

        mListener.onRewardedAdClicked(adUnitId);
    }

    @Override
    public void onRewardedAdClosed(String adUnitId) {

        mListener.onRewardedAdClosed(adUnitId);
    }

    @Override
    public void onRewardedAdCompleted(String adUnitId, Reward reward) {

        mListener.onRewardedAdCompleted(adUnitId, reward);
    }

    @Override
    public void onRewardedAdLoadFailure(String adUnitId, ErrorCode errorCode) {

        mListener.onRewardedAdLoadFailure(adUnitId, errorCode);
    }

    @Override
    public void onRewardedAdLoadSuccess(String adUnitId) {

        mListener.onRewardedAdLoadSuccess(adUnitId);
    }

    @Override
    public void onRewardedAdShowError(String adUnitId, ErrorCode errorCode) {

        mListener.onRewardedAdShowError(adUnitId, errorCode);
    }

    @Override
    public void onRewardedAdShowed(String adUnitId) {

        mListener.onRewardedAdShowed(adUnitId);
    }

    @Override
    public void onRewardedAdStarted(String adUnitId) {

        mListener.onRewardedAdStarted(adUnitId);
    }

    public void setListener(RewardedAdListener listener) {
        mListener = listener;
    }
}
