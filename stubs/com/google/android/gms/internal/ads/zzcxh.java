// Stand-in for Google Mobile Ads (play-services-ads, not served):
// the banner request component builder (shrunk name): its two settable parts and build.
package com.google.android.gms.internal.ads;

public interface zzcxh extends zzdcw {
    zzdcw a(zzfic value);

    zzdcw b(zzfiy value);

    zzcxh c(zzfic value);

    zzcxh d(zzfiy value);

    Object A1();
}
