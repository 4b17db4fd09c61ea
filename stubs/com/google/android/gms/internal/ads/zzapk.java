// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name) that SortComparator kind 10 orders by b; ads never fill, so nothing builds one.
package com.google.android.gms.internal.ads;

public class zzapk {
    public long b;
}
