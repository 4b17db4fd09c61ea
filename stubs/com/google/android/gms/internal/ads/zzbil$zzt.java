// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** The logged ads record: the offline signals and the client record it carries. */
public class zzbil$zzt {
    public zzbil$zzaf signals;
    public zzbil$zzm client = new zzbil$zzm();

    public void N(zzbil$zzaf signals) {
        this.signals = signals;
    }

    public zzbil$zzm F() {
        return client;
    }

    public void L(zzbil$zzm client) {
        this.client = client;
    }
}
