// Stand-in for play-services-ads (not served): the callback a mediation adapter reports its network's
// initialization to. The app calls it under the real names and, in InitializationCallbackAdapter, under the
// shrunk ones (l = onInitializationSucceeded, i = onInitializationFailed). No SDK runs, so nothing listens.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {

    void onInitializationSucceeded();

    void onInitializationFailed(String error);

    void l();

    void i(String error);
}
