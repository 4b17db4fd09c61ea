// Stand-in for play-services-ads (not served): the rewarded form of MediationAdCallback.
// Shrunk member name as the app calls it: f = onUserEarnedReward. No ad ever fills, so nothing listens.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {

    void f();
}
