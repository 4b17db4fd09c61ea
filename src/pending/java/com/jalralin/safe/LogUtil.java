/*
 * LogUtil sends debug, info and error messages to Logger under a caller-given tag, and init adds a
 * file-writing adapter once per process. To do so, init starts a background HandlerThread and
 * builds a file log strategy rooted at a "server_auth" folder in the app's cache directory. It
 * wraps that strategy in a formatting strategy with a fixed timestamp pattern and adds the
 * resulting adapter to Logger's shared printer. The file adapter exists only after init, so
 * messages logged earlier cannot go through it.
 */
package com.jalralin.safe;

import logger.FileFormatStrategy;
import logger.FileLogAdapter;
import logger.FileLogStrategy;
import logger.Logger;

import support.LogWriteHandler;

import android.content.Context;
import android.os.Environment;
import android.os.HandlerThread;

import androidx.annotation.Keep;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Keep
public class LogUtil {

    /**
     * Becomes true only at the very end of init, after the adapter is registered.
     */
    private static boolean mInit;

    /**
     * The parameter is a String, so only the null and toString branches can run; the array checks
     * never match.
     */
    public static void d(String tag, String msg) {
        Object value = msg;
        String message;
        if (msg == null) {
            message = "null";
        }  else {
            Class<?> objectClass = msg.getClass();
            if (!objectClass.isArray()) {
                message = msg.toString();
            }  else if (value instanceof boolean[]) {
                message = Arrays.toString((boolean[]) value);
            } else if (value instanceof byte[]) {
                message = Arrays.toString((byte[]) value);
            } else if (value instanceof char[]) {
                message = Arrays.toString((char[]) value);
            } else if (value instanceof short[]) {
                message = Arrays.toString((short[]) value);
            } else if (value instanceof int[]) {
                message = Arrays.toString((int[]) value);
            } else if (value instanceof long[]) {
                message = Arrays.toString((long[]) value);
            } else if (value instanceof float[]) {
                message = Arrays.toString((float[]) value);
            } else if (value instanceof double[]) {
                message = Arrays.toString((double[]) value);
            } else if (value instanceof Object[]) {
                message = Arrays.deepToString((Object[]) value);
            } else {
                message = "Couldn't find a correct type for the object";
            }
        }
        // Passes priority 3, the same value as android.util.Log.DEBUG.
        Logger.tag(tag).log(3, msg == null ? "null" : message);
    }

    public static void e(String tag, String message) {
        Logger.tag(tag).error(message);
    }

    public static void i(String tag, String message) {
        // Passes priority 4, the same value as android.util.Log.INFO.
        Logger.tag(tag).log(4, message);
    }

    /**
     * Runs only once per process. mInit is not synchronized, so concurrent first calls could each
     * add an adapter.
     */
    public static void init(Context context) {
        if (mInit) {
            return;
        }
        // The thread is started before getLooper is called below, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        HandlerThread thread = new HandlerThread("Log_HandleThread");
        thread.start();
        // getExternalCacheDir can return null when external storage is unavailable, in which case
        // the internal cache directory is used.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // For example, a cache directory of /data/app/cache gives a root of
        // /data/app/cache/server_auth.
        final String root = cacheDir.getAbsolutePath() + File.separator + "server_auth";
        final FileLogStrategy printer = new FileLogStrategy(new LogWriteHandler(thread.getLooper(), root));
        String separator = FileFormatStrategy.SEPARATOR;
        FileFormatStrategy.Builder builder = new FileFormatStrategy.Builder();
        builder.tag = "PRETTY_LOGGER";
        builder.logStrategy = printer;
        // The date and date format are filled in only when the builder has not already set them.
        if (builder.date == null) {
            builder.date = new Date();
        }
        if (builder.dateFormat == null) {
            // Locale.UK fixes the digits and separators of the timestamp, so the device locale
            // does not change them.
            builder.dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
        }
        // logStrategy was set just above, so this fallback to shared external storage does not
        // run.
        if (builder.logStrategy == null) {
            String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "logger";
            HandlerThread fileThread = new HandlerThread("AndroidFileLogger." + folder);
            fileThread.start();
            FileLogStrategy.WriteHandler handler = new FileLogStrategy.WriteHandler(fileThread.getLooper(), folder);
            builder.logStrategy = new FileLogStrategy(handler);
        }
        FileFormatStrategy defaultLogger = new FileFormatStrategy(builder);

        FileLogAdapter logcat = new FileLogAdapter(defaultLogger);
        ((List) Logger.printer.logAdapters).add(logcat);
        // An exception earlier in init leaves this false, so a later call runs the whole setup
        // again.
        mInit = true;
    }
}
