// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served): an
// internal class of the log and field writers it carries (shrunk name); only the members the app's copies call.
package com.google.android.gms.internal.time;

import java.util.Iterator;

/** Writes the fields of a record. */
public abstract class zzfb {

    public abstract void a(zzdq descriptor, Object value, zzem writer);

    public abstract void b(zzdq descriptor, Iterator values, zzem writer);
}
