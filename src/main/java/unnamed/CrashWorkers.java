// Stand-in for Firebase Crashlytics (CrashlyticsWorkers) internals that StorageConfigManager case handleUncaughtException names; nothing in the app creates that case.
package unnamed;

/** Crashlytics' workers: the common queue its background tasks run on (executor). */
public final class CrashWorkers {
    public final WorkerQueue executor;

    public CrashWorkers(WorkerQueue executor) {
        this.executor = executor;
    }
}
