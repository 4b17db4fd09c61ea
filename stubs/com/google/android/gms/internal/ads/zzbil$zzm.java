// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** The client record: holds the SDK version record. */
public class zzbil$zzm {
    public zzbil$zzar version;

    public void H(zzbil$zzar version) {
        this.version = version;
    }

    /** A builder seeded with a copy of this record. */
    public zzifg y() {
        zzbil$zzm$zza builder = new zzbil$zzm$zza();
        zzbil$zzm copy = new zzbil$zzm();
        copy.version = version;
        builder.b = copy;
        return builder;
    }
}
