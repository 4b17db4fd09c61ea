// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served): an
// internal class of the log and field writers it carries (shrunk name); only the members the app's copies call.
package com.google.android.gms.internal.time;

import java.util.Collections;
import java.util.Map;

/** A log record: its metadata (j) and its source (i). */
public class zzdf {
    public final Metadata metadata = new Metadata();

    public Metadata j() {
        return metadata;
    }

    public Object i() {
        return null;
    }

    public static class Metadata {
        public final Map<Object, Object> values = Collections.emptyMap();

        public Object c(Object key) {
            return values.get(key);
        }
    }
}
