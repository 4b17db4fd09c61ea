// Stand-in for Firebase Crashlytics (the uncaught-exception write task) internals that StorageConfigManager case handleUncaughtException names; nothing in the app creates that case.
package unnamed;

import java.util.concurrent.Callable;

/** Writes one uncaught exception; the stand-in keeps what it was given and writes nothing. */
public final class CrashTask implements Callable<Object> {
    public final Object controller;
    public final long timestampMillis;
    public final Throwable error;
    public final Thread thread;
    public final SettingsProvider settings;

    public CrashTask(Object controller, long timestampMillis, Throwable error, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.error = error;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        return null;
    }
}
