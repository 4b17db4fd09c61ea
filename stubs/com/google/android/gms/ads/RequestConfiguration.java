// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the request settings; only the
// list SortComparator kind 20 orders by (the maximum ad content ratings, least to most mature).
package com.google.android.gms.ads;

import java.util.Arrays;
import java.util.List;

public class RequestConfiguration {
    public static final List<String> c = Arrays.asList("G", "PG", "T", "MA");
}
