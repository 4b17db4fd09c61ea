// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// the base class of mediation adapters.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {

    private final AppLovinSdk sdk;

    public MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public AppLovinSdk getWrappingSdk() {
        return sdk;
    }
}
