// Stand-in for play-services-ads (not served): the callback a mediation adapter reports its ad's events to.
// The app calls it by its shrunk member names: d = onAdOpened, e = onAdClosed, h = reportAdImpression,
// i = reportAdClicked. No ad ever fills, so nothing listens.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {

    void d();

    void e();

    void h();

    void i();
}
