// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served): an
// internal class of the log and field writers it carries (shrunk name); only the members the app's copies call.
package com.google.android.gms.internal.time;

import java.util.logging.Level;

/** A log backend with a name (a). */
public abstract class zzfs {
    public final String a;

    public zzfs(String name) {
        this.a = name;
    }

    public abstract void b(zzdf record);

    public abstract boolean c(Level level);
}
