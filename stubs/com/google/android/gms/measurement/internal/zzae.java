// Stand-in for Firebase/Play measurement (com.google.android.gms:play-services-measurement, not served): an internal
// class (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.measurement.internal;

public class zzae {

    public static boolean a() {
        return false;
    }
}
