// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// a loaded ad. No ad ever loads, so nothing makes one.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
