/*
 * Maps numeric log-source ids to Firebase Performance log-source names, and reports the constant
 * string that names this set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;

public final class FirebasePerfLogSource extends Alignment {
    public static FirebasePerfLogSource INSTANCE;
    public static final Map LOG_SOURCE_NAMES;

    static {
        AbstractMap map = new ArrayBackedMap();
        map.put(Long.valueOf(461), "FIREPERF_AUTOPUSH");
        map.put(Long.valueOf(462), "FIREPERF");
        map.put(Long.valueOf(675), "FIREPERF_INTERNAL_LOW");
        map.put(Long.valueOf(676), "FIREPERF_INTERNAL_HIGH");
        // The wrapper rejects later changes with UnsupportedOperationException, so the table is
        // fixed after class initialization.
        LOG_SOURCE_NAMES = Collections.unmodifiableMap(map);
    }

    @Override
    public final String getLogSourceName() {
        return "com.google.firebase.perf.LogSourceName";
    }
}
