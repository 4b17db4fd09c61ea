// Stand-in for Firebase/Play measurement internals (the measurement service's context) that SwitchTask case 27 and DelayedPoster name; nothing in the app creates them.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The measurement service's context: its app context, clock, log and worker, started once.
 */
public class AppContext {
    public final Context context;
    public final LogHolder log = new LogHolder();
    public final Scheduler scheduler = new Scheduler();
    public boolean started;

    public AppContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Clock getClock() {
        return DefaultClock.getInstance();
    }

    public LogHolder getLog() {
        return log;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public void ensureStarted() {
        started = true;
    }

    /** The service's log, by level. */
    public static class LogHolder {
        public final Level error = new Level(Log.ERROR);
    }

    /** One log level: a message with a value. */
    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }

    /** The service's worker: runs posted work on the main looper. */
    public static class Scheduler {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public void post(Runnable task) {
            handler.post(task);
        }
    }
}
