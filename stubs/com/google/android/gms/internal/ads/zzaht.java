// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; part of the player the SDK carries); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public interface zzaht {
    void e(zzv format);
}
