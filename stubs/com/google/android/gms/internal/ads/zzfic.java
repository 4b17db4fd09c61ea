// Stand-in for Google Mobile Ads (play-services-ads, not served):
// an ad request component part (shrunk name), passed on as it is.
package com.google.android.gms.internal.ads;

public class zzfic {
}
