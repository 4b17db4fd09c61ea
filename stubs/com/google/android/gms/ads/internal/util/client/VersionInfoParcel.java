// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.ads.internal.util.client;

/** The SDK version: code, sub-code and whether it runs in a client jar. */
public class VersionInfoParcel {
    public int b;
    public int c;
    public boolean d;
}
