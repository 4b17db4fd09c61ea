// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the base of a mediation network adapter.
package com.google.android.gms.ads.mediation;

public abstract class Adapter {
}
