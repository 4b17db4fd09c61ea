// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that TaskFailureListener's default kind names; nothing in the app creates that kind.
package com.google.android.gms.internal.ads;

public class zzfyy {
    public final Reporter c = new Reporter();

    /** Where the default kind reports a failed task (an event code, a duration, the error). */
    public static class Reporter {

        public void c(int code, long durationMs, Throwable error) {
        }
    }
}
