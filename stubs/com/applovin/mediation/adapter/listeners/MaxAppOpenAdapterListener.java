// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// the callbacks of an adapter's AppOpen ad.
package com.applovin.mediation.adapter.listeners;

import android.os.Bundle;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxAppOpenAdapterListener {
    void onAppOpenAdLoaded();

    void onAppOpenAdLoaded(Bundle extraInfo);

    void onAppOpenAdLoadFailed(MaxAdapterError error);

    void onAppOpenAdDisplayed();

    void onAppOpenAdDisplayed(Bundle extraInfo);

    void onAppOpenAdDisplayFailed(MaxAdapterError error);

    void onAppOpenAdClicked();

    void onAppOpenAdClicked(Bundle extraInfo);

    void onAppOpenAdHidden();

    void onAppOpenAdHidden(Bundle extraInfo);
}
