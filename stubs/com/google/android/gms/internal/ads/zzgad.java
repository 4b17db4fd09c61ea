// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzgad {
    public final zzgae a;
    public final byte[] b;
    public int c;

    public zzgad(zzgae connection, byte[] payload) {
        this.a = connection;
        this.b = payload;
    }

    /** Sends the payload; no ad service runs, so nothing is sent. */
    public void a() {
    }
}
