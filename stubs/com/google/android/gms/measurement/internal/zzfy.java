// Stand-in for Firebase/Play measurement (com.google.android.gms:play-services-measurement, not served): an internal
// class (shrunk name); only the members the app's grab-bags call.
package com.google.android.gms.measurement.internal;

import java.util.Collections;
import java.util.List;

public class zzfy {
    public static final List a = Collections.emptyList();
    /** The trigger registration's longest retry delay, in seconds. */
    public static final zzfx v0 = new zzfx(8);
}
