// Stand-in for Google Mobile Ads internals that OffsetInputWrapper case 8 names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

public class zzbil$zzaf$zza {
    public long value;

    public static zzifg V() {
        zzifg builder = new zzifg();
        builder.b = new zzbil$zzaf$zza();
        return builder;
    }

    public void R(long value) {
        this.value = value;
    }

    public byte[] i() {
        return new byte[0];
    }
}
