package unnamed;

/**
 * Log lines of the renderers and model runners; they go to Logger2 (enabled says whether verbose
 * lines are written at all).
 */
public final class LogUtils {
    public static boolean enabled = false;

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Logger2.log(tag, msg);
    }

    public static void print(String tag, String msg) {
        Logger2.log(tag, msg);
    }

    public static void println(int priority, String tag, String msg) {
        Logger2.log(priority, tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger2.log(5, tag, msg);
    }

    public static void logError(String msg, String tag, Throwable error) {
        Logger2.println(6, tag, msg, error);
    }
}
