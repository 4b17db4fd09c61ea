// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; part of the player the SDK carries); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzt {
    public String a;
    public String o;
    public String c;
    public int e;
    public String d;
    public int M;
    public java.util.List q;

    public zzt d(String containerMimeType) {
        c = containerMimeType;
        return this;
    }

    public zzt e(String sampleMimeType) {
        o = sampleMimeType;
        return this;
    }
}
