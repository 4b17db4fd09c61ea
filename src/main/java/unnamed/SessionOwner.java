package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named stopwatch of one AI task session: markStart notes when a step began, elapsedMillis gives
 * the time since, 0 for a step never started.
 */
public final class SessionOwner {

    private final ConcurrentHashMap<String, Long> starts = new ConcurrentHashMap<>();

    public final void markStart(String step) {
        starts.put(step, SystemClock.elapsedRealtime());
    }

    public final long elapsedMillis(String step) {
        Long start = starts.get(step);
        return start == null ? 0L : SystemClock.elapsedRealtime() - start;
    }
}
