// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that a MultiTypeHandler case names; nothing in the app creates that case.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzfte;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The SDK's signal generator: a request for signals never yields any (ads never fill). */
public class zzap {
    public Object c;
    /** Click-URL matchers and domains (x, y; z, A for the other signal type), the pinger, the match counter, the switches and the query key. */
    public ArrayList x = new ArrayList();
    public ArrayList y = new ArrayList();
    public ArrayList z = new ArrayList();
    public ArrayList A = new ArrayList();
    public zzfte m;
    public final AtomicInteger t = new AtomicInteger();
    public boolean o;
    public boolean n;
    public String w = "";

    /** Whether the URI is an ad click URL of the given matchers and domains; no ad ever loads, so none is. */
    public static boolean K5(Uri uri, List matchers, List domains) {
        return false;
    }

    /** The URI with the query parameter key=value added. */
    public static Uri N5(Uri uri, String key, String value) {
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }

    public zzap L5(Object context, Object request, String format, Object adSize, Object extras, Bundle bundle) {
        return this;
    }

    public ListenableFuture a() {
        return Futures.immediateFailedFuture(new IllegalStateException("No ad signals"));
    }
}
