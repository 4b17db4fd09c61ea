// Stand-in for Firebase/Play measurement (com.google.android.gms:play-services-measurement, not served): an internal
// class (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.internal.measurement;

/** A flag source (shrunk name zza_3 as the app reads it). */
public interface zzci {

    Object zza_3();
}
