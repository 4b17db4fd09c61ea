// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

/** A future that may already know its failure (b). */
public abstract class zzhea implements com.google.common.util.concurrent.ListenableFuture {

    public Throwable b() {
        return null;
    }
}
