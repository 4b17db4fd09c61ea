// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; part of the player the SDK carries); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public class zzgxj {
    private final java.util.ArrayList<Object> items;

    public zzgxj(int capacity) {
        items = new java.util.ArrayList<>(capacity);
    }

    public zzgxj c(Object item) {
        items.add(item);
        return this;
    }

    public a0 f() {
        return new zzgxm();
    }
}
