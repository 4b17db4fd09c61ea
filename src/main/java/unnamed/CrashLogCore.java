// Stand-in for Firebase Crashlytics core internals that MultiTypeHandler2's analytics case names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The crash log: its start time, its workers, and the lines written (time since start, message).
 */
public class CrashLogCore {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    public final List<String> lines = new ArrayList<>();

    /** The core's workers; backgroundWorker runs the log writes. */
    public static class Workers {
        public Object backgroundWorker;
    }

    public synchronized void writeLine(long timestamp, String message) {
        lines.add(timestamp + " " + message);
    }
}
