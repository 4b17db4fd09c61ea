// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

/** A consumer the SDK hands its listeners to (shrunk name b = accept). */
public interface zzdjm {

    void b(Object target);
}
