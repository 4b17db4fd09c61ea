// Stand-in for Firebase Crashlytics (the crash log preparation) internals that StorageConfigManager case handleUncaughtException names; nothing in the app creates that case.
package unnamed;

/** Gets the crash logs ready before a crash is written; the stand-in keeps none. */
public final class CrashLogs {
    private CrashLogs() {
    }

    public static void prepare() {
    }
}
