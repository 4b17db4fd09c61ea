package unnamed;

import android.util.Log;

/**
 * The app's log: every call writes one line to the platform log at the given priority (2 verbose
 * to 6 error), with the throwable's stack trace when one is given. A null tag or message is
 * written as an empty string.
 */
public abstract class Logger2 {
    /**
     * Verbose logging (log files, traces) is on only in debug builds.
     */
    public static final boolean enabled = !ObjectsUtil.isRelease;

    public static void println(int priority, String tag, String msg, Throwable tr) {
        String line = msg == null ? "" : msg;
        if (tr != null) {
            line = line + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, tag == null ? "" : tag, line);
    }

    public static void log(int priority, String tag, String msg) {
        println(priority, tag, msg, null);
    }

    public static void log(String tag, String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        println(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        println(Log.WARN, tag, msg, tr);
    }

    public static void warn(Throwable tr, String tag) {
        println(Log.WARN, tag, "", tr);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        println(Log.ERROR, tag, msg, tr);
    }

    public static void error(Throwable tr, String tag) {
        println(Log.ERROR, tag, "", tr);
    }

    /**
     * Logs a labelled value, e.g. a face rectangle: "label value".
     */
    public static void logValue(String tag, int priority, String label, Object value) {
        println(priority, tag, (label == null ? "" : label + " ") + value, null);
    }
}
