// Stand-in for Firebase/Play measurement (play-services-measurement, not served: a trigger uri) internals that TaggedHolder case onRegistrationFailed names; nothing in the app creates that case.
package com.google.android.gms.measurement.internal;

/** A trigger waiting to be registered. */
public class zzoh {
}
