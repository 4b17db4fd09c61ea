// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that a MultiTypeHandler case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** A one-value callback of the SDK (shrunk name). */
public interface zzcgs {
    void b(Object value);
}
