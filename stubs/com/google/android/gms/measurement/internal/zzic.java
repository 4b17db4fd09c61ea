// Stand-in for Firebase/Play measurement (play-services-measurement, not served: the service) internals that TaggedHolder case onRegistrationFailed names; nothing in the app creates that case.
package com.google.android.gms.measurement.internal;

/** The measurement service: its log f and its app-id source m(). */
public class zzic {
    public final zzgu f = new zzgu();
    private final zzgm ids = new zzgm();

    /** Checks that a component was set up; the stand-in's always are. */
    public static void h(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public zzgm m() {
        return ids;
    }
}
