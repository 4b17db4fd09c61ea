// Stand-in for Google Mobile Ads internals that RemoteConfigFetcher reportError names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** A load request's holder (shrunk name); a is what the error text is made for. */
public class zzemt {
    public String a;
}
