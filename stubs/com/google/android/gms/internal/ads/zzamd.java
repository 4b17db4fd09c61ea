// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that a MultiTypeHandler case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** A caption reader of the player the SDK carries; I are its outputs. */
public class zzamd {
    public Object[] I = new Object[0];
}
