/*
 * Base for rewarded ad implementations. It holds the activity, ad unit ID and listener that
 * subclasses read and change directly, plus a Handler on the main looper that subclasses use to
 * post listener calls to the main thread.
 */
package com.pridavio.mobileads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class RewardedAd {

    public Activity mActivity;

    public String mAdUnitId;

    public RewardedAdListener mRewardedAdListener;

    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RewardedAd(Activity activity, String adUnitId) {
        this.mActivity = activity;
        this.mAdUnitId = adUnitId;
    }

    abstract public void destroy();

    abstract public boolean isReady();

    abstract public void load();

    public void setRewardedAdListener(RewardedAdListener listener) {
        mRewardedAdListener = listener;
    }

    abstract public boolean show(String rewardName);
}
