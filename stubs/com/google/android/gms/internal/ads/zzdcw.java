// Stand-in for Google Mobile Ads (play-services-ads, not served):
// the ad request component builder (shrunk name).
package com.google.android.gms.internal.ads;

public interface zzdcw {
}
