// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that a MultiTypeHandler case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

/** The SEI reader of the player the SDK carries; no captions are written (ads never play). */
public final class zzafu {
    private zzafu() {
    }

    public static void a(long timeUs, zzeu buffer, Object[] outputs) {
    }
}
