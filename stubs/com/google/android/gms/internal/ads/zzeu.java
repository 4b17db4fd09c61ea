// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzeu {
    public byte[] a;

    public zzeu() {
        this.a = new byte[0];
    }

    public zzeu(int limit) {
        this.a = new byte[limit];
    }

    public int B() {
        return a.length;
    }

    public int b() {
        return 0;
    }

    public int K() {
        return 0;
    }
}
