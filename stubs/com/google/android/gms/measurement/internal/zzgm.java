// Stand-in for Firebase/Play measurement (play-services-measurement, not served: the app-id source) internals that TaggedHolder case onRegistrationFailed names; nothing in the app creates that case.
package com.google.android.gms.measurement.internal;

/** Gives the app id; the stand-in has none. */
public class zzgm {
    public String X0() {
        return "";
    }
}
