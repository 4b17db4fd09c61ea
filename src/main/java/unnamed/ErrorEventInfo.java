// Stand-in for Crashlytics internals that TaskRunnable case 9/10 names; nothing in the app creates that case.
package unnamed;

import java.util.Map;

public class ErrorEventInfo {
    public final String sessionId;
    public final Map<String, String> keys;
    public final long timestamp;

    public ErrorEventInfo(String sessionId, Map<String, String> keys, long timestamp) {
        this.sessionId = sessionId;
        this.keys = keys;
        this.timestamp = timestamp;
    }
}
