// Stand-in for Firebase/Play measurement (play-services-measurement, not served: a flag with its default) internals that TaggedHolder case onRegistrationFailed names; nothing in the app creates that case.
package com.google.android.gms.measurement.internal;

/** A flag; a(override) answers its default value. */
public class zzfx {
    public final Object value;

    public zzfx(Object value) {
        this.value = value;
    }

    public Object a(Object override) {
        return value;
    }
}
