// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; part of the player the SDK carries) that AppHelpers.resolveMimeType/lock name; only the members called.
package com.google.android.gms.internal.ads;

/** A track of the SDK's mp4 player: its description (a) and per-sample flags (g). */
public class zzamz {
    public Track a;
    public int[] g;

    public static class Track {
        public zzv g;
        public Object[] n;
    }
}
