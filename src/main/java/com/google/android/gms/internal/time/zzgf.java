// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served): an
// internal class of the log and field writers it carries (shrunk name); only the members the app's copies call.
package com.google.android.gms.internal.time;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

import unnamed.FieldMapWriter;

/** The log backend's defaults: the keys left out (f), the field writer (g), and the record writer (d). */
public class zzgf {
    public static final Set f = Collections.emptySet();
    public static final FieldMapWriter g = new FieldMapWriter(new zzew());

    /** Would write the record's metadata fields through the writer; the SDK's log is not carried here, so nothing is written. */
    public static void d(zzdf record, Level level, Set excludedKeys, FieldMapWriter writer) {
    }
}
