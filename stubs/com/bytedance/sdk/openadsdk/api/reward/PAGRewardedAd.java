// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk, not served): a loaded rewarded ad.
// No ad ever fills, so none is ever loaded or shown.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

public class PAGRewardedAd {
    private PAGRewardedAdInteractionListener listener;

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Nothing is shown: no ad ever fills. */
    public void show(Activity activity) {
    }
}
