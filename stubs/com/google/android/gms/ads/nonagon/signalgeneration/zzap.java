// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that a MultiTypeHandler case names; nothing in the app creates that case.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** The SDK's signal generator: a request for signals never yields any (ads never fill). */
public class zzap {
    public Object c;

    public zzap L5(Object context, Object request, String format, Object adSize, Object extras, Bundle bundle) {
        return this;
    }

    public ListenableFuture a() {
        return Futures.immediateFailedFuture(new IllegalStateException("No ad signals"));
    }
}
