// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; the timeline of the player the SDK carries) that AdLoadRequest and PlaybackInfo hold; ads never fill, so it stays empty.
package com.google.android.gms.internal.ads;

public class zzbf {
    /** The empty timeline. */
    public static final zzbf a = new zzbf();
}
