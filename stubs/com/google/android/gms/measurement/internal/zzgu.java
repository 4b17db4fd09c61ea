// Stand-in for Firebase/Play measurement (play-services-measurement, not served: the log) internals that TaggedHolder case onRegistrationFailed names; nothing in the app creates that case.
package com.google.android.gms.measurement.internal;

/** The measurement log; j is its warning level. Z0 wraps a value for a log message. */
public class zzgu {
    public final zzgs j = new zzgs();

    public static Object Z0(String value) {
        return value;
    }
}
