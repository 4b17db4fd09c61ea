// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the constructor ProtoExtension calls. It keeps what is passed.
package com.google.android.gms.internal.ads;

public class zzhnc {
    public final int zza;
    public final Class zzb;
    public final String zzc;

    public zzhnc(int i, Class cls, String str) {
        this.zza = i;
        this.zzb = cls;
        this.zzc = str;
    }
}
