package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Flags kept with crash reports. */
public class CrashReportController {
    public final Map<String, Boolean> flags = new HashMap<>();

    public synchronized void putBoolean(String key, Boolean value) {
        flags.put(key, value);
    }
}
