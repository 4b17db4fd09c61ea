// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** The builder of a client record. */
public class zzbil$zzm$zza extends zzifg {
}
