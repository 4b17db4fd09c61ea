// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served): an
// internal class of the log and field writers it carries (shrunk name); only the members the app's copies call.
package com.google.android.gms.internal.time;

import java.util.HashMap;

import unnamed.GatedFieldWriter;
import unnamed.MapWriter;

/** The writers a FieldMapWriter is built from: per field (a), per repeated field (b), and the fallbacks (c, d). */
public class zzew {
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public GatedFieldWriter c = new GatedFieldWriter(1);
    public MapWriter d;
}
