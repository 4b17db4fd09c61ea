// Stand-in for Google Mobile Ads (play-services-ads, not served):
// an ad request component part (shrunk name) the builder creates itself.
package com.google.android.gms.internal.ads;

public class zzeay {
    public zzeay() {
    }
}
