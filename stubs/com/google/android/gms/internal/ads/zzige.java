// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** A protocol buffer that does not parse. */
public class zzige extends Exception {
    public zzige(String message) {
        super(message);
    }
}
