package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Flags kept with crash reports. */
public class CrashReportController {
    public final Map<String, Boolean> flags = new HashMap<>();

    public synchronized void putBoolean(String key, Boolean value) {
        flags.put(key, value);
    }

    // Crashlytics controller role (TaskRunnable case 9/10: a stand-in nothing in the app creates).
    public UserMetadata userMetadata;
    public android.content.Context context;
    public SessionObserver sessionObserver;
    public ReportCoordinator coordinator;
    public String currentSessionId;

    public String getCurrentSessionId() {
        return currentSessionId;
    }
}
