// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served): an
// internal class of the log and field writers it carries (shrunk name); only the members the app's copies call.
package com.google.android.gms.internal.time;

import java.util.function.Supplier;

/** The writer settings (a = the level from which fields are written by name). */
public class zzhh {
    public static final Supplier<zzhh> b = zzhh::new;

    public int a;
}
