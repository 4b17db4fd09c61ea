package unnamed;

import android.util.Log;

/**
 * The app's plain log lines (consent, save, billing, frame pacing): each goes to the Android log
 * under its tag, or "LogHelper".
 */
public final class LogHelper {
    public static final String TAG = "LogHelper";
    private static final LogHelper INSTANCE = new LogHelper();

    private LogHelper() {
    }

    public static LogHelper getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** priority: an android.util.Log level (4 = INFO). */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
