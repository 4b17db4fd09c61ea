// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a loaded mediated interscroller ad. No ad ever fills.
package com.google.android.gms.ads.mediation;

public interface MediationInterscrollerAd {
}
