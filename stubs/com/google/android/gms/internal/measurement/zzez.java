// Stand-in for Firebase measurement internals that ActivityTracker mode 2 names; nothing in the app creates that case.
package com.google.android.gms.internal.measurement;

/** The measurement client that mode 2 hands each activity event to as a task (shrunk name). */
public class zzez {

    /** Takes a task; the stand-in runs none. */
    public void c(Runnable task) {
    }
}
