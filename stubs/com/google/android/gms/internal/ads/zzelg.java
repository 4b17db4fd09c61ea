// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzelg {
    public final long a;
    public final String b;
    public final String c;
    public final int d;

    public zzelg(long timestamp, String taskId, String message, int code) {
        this.a = timestamp;
        this.b = taskId;
        this.c = message;
        this.d = code;
    }
}
