// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the callback a
// mediation adapter reports its load result to. No ad ever fills, so the SDK never hands one in.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);
}
