// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that a MultiTypeHandler case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

/** An async step of the SDK that gives a future (shrunk name). */
public interface zzhcf {
    ListenableFuture zza();
}
