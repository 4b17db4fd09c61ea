// Stand-in for Firebase/Play measurement (play-services-measurement, not served: a delayed runnable) internals that TaggedHolder case onRegistrationFailed names; nothing in the app creates that case.
package com.google.android.gms.measurement.internal;

/** A task run after a delay; the stand-in only keeps the delay. */
public class zzay {
    public long delayMs;

    public void b(long delayMs) {
        this.delayMs = delayMs;
    }
}
