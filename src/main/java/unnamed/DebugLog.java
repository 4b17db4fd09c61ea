package unnamed;

import android.util.Log;

/**
 * Log lines of the file and media helpers, under one tag.
 */
public final class DebugLog {
    public static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void logInfoWithThrowable(String message, Throwable throwable) {
        Log.i(TAG, message, throwable);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
