// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** The ads clearcut logger: the record being built (b), whether logging is on (c). */
public class zzbif {
    public zzifg b = new zzifg();
    public boolean c;

    /** Logs the record under an event code; the stand-in sends nothing. */
    public void b(int eventCode) {
    }
}
