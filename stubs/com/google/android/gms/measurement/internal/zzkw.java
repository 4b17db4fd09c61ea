// Stand-in for Firebase measurement internals that ActivityTracker mode 2 names; nothing in the app creates that case.
package com.google.android.gms.measurement.internal;

/** The measurement's activity-lifecycle listener type that ActivityTracker implements (shrunk name). */
public interface zzkw {
}
