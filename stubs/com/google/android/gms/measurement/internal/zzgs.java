// Stand-in for Firebase/Play measurement (play-services-measurement, not served: a log level) internals that TaggedHolder case onRegistrationFailed names; nothing in the app creates that case.
package com.google.android.gms.measurement.internal;

/** One log level; the stand-in drops the messages. */
public class zzgs {
    public void a(String message) {
    }

    public void c(String message, Object first, Object second) {
    }

    public void d(String message, Object first, Object second, Object third) {
    }
}
