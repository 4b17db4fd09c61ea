// Stand-in for Firebase Crashlytics log-write internals that MultiTypeHandler2's analytics case names; nothing in the app creates that case.
package unnamed;

/**
 * Writes one line to the crash log, on the core's background worker.
 */
public class LogWriteTask implements Runnable, java.util.concurrent.Callable<Object> {
    public final CrashLogCore core;
    public final long timestamp;
    public final String message;

    public LogWriteTask(CrashLogCore core, long timestamp, String message) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        core.writeLine(timestamp, message);
    }

    @Override
    public Object call() {
        run();
        return null;
    }
}
