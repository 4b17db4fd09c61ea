// Stand-in for Firebase/Play measurement (play-services-measurement, not served: the trigger scheduler) internals that TaggedHolder case onRegistrationFailed names; nothing in the app creates that case.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

/** The trigger scheduler: b its service, j whether a registration runs, k the next delay, l the retry. */
public class zzlj {
    public Object b;
    public boolean j;
    public int k = 1;
    public zzay l;
    private final List<zzoh> pending = new ArrayList<>();

    /** Checks it runs on the worker; the stand-in has no worker. */
    public void R0() {
    }

    public List<zzoh> p1() {
        return pending;
    }
}
