// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** A three-state flag of a signal. */
public enum zzbil$zzq {
    ENUM_FALSE, ENUM_TRUE, ENUM_UNKNOWN
}
