// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served): an
// internal class of the log and field writers it carries (shrunk name); only the members the app's copies call.
package com.google.android.gms.internal.time;

/** A field descriptor: its name (a) and whether it is written by name (d). */
public class zzdq {
    public Object a;
    public boolean d;

    public void b(Object value, zzem writer) {
        writer.a(value, a);
    }
}
