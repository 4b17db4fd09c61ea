// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the SDK-internal future
// callback (shrunk names: h = the value arrived, p = the future failed).
package com.google.android.gms.internal.ads;

public interface zzhcv {

    void h(Object value);

    void p(Throwable failure);

    /** The failure under its long name (MultiTypeHolder's case); hands on to p. */
    default void onFailure(Throwable failure) {
        p(failure);
    }
}
