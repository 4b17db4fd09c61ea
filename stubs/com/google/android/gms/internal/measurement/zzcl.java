// Stand-in for Firebase/Play measurement (com.google.android.gms:play-services-measurement, not served): its
// internal main-looper handler (shrunk name); DelayedPoster posts its delayed runs on it.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class zzcl extends Handler {
    public zzcl(Looper looper) {
        super(looper);
    }
}
