// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served): an
// internal class of the log and field writers it carries (shrunk name); only the members the app's copies call.
package com.google.android.gms.internal.time;

public class zzfx {

    /** Notes the logger name of a record about to be written. */
    public static void a(String name) {
    }
}
