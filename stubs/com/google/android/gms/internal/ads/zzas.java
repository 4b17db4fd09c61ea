// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; part of the player the SDK carries) that AppHelpers.resolveMimeType/lock name; only the members called.
package com.google.android.gms.internal.ads;

/** Mime-type families: a = audio, b = video, c = image. */
public final class zzas {
    private zzas() {
    }

    public static boolean a(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean b(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean c(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
