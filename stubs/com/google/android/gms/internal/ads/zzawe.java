// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; a run of bytes) that SortComparator kind 12 orders byte by byte; ads never fill, so nothing builds one.
package com.google.android.gms.internal.ads;

public class zzawe {
    public final byte[] a;

    public zzawe(byte[] a) {
        this.a = a;
    }

    /** The byte at index. */
    public byte b(int index) {
        return a[index];
    }

    /** The byte as an unsigned value, 0 to 255. */
    public static int f(byte value) {
        return value & 0xFF;
    }
}
