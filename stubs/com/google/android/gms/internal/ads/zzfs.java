// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that ViewUpdateRunnable's default kind names; nothing in the app creates that kind.
package com.google.android.gms.internal.ads;

public class zzfs {
    public final Target a = new Target();

    /** What the default kind hands the pair of flags to. */
    public static class Target {

        public void t(boolean enabled, boolean selected) {
        }
    }
}
