// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name) that SortComparator kind 13 orders by c, then a; ads never fill, so nothing builds one.
package com.google.android.gms.internal.ads;

public class zzbgo {
    public long a;
    public int c;
}
