// Stand-in for Firebase measurement internals that ActivityTracker mode 2 names; nothing in the app creates that case.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** A result holder that a task fills with a bundle (shrunk name). */
public class zzcm {

    public Bundle bundle;

    /** Hands a bundle in (AppMeasurementTask answers through it, with null on failure). */
    public void T3(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Returns the bundle held, or null when none arrived. */
    public Bundle U(long timeoutMillis) {
        return this.bundle;
    }
}
