/*
 * Level checks compare intValue, so an event passes when its value is at least the threshold; with
 * the default INFO (30), DEBUG events (20) are dropped from logcat, and NONE (70) silences every
 * event because no event carries it. Loggers are kept in insertion order, and adding the same
 * logger again only replaces its level.
 */
package com.pridavio.mobileads.logging;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logging facade of the ad layer: every event is written to android.util.Log when its level passes
 * the current log level, and handed to each added {@link MoPubLogger} whose level it passes.
 */
public class MoPubLog {
    private static final String TAG = "MoPubLog";

    /**
     * volatile so a level set on one thread is seen by log on any other thread without locking.
     */
    private static volatile LogLevel sLogLevel = LogLevel.INFO;

    /**
     * Every access locks on this map, so adding a logger while another thread logs cannot break
     * the iteration in log.
     */
    private static final Map<MoPubLogger, LogLevel> sLoggers = new LinkedHashMap<>();

    private MoPubLog() {
    }

    public static LogLevel getLogLevel() {
        return sLogLevel;
    }

    public static void setLogLevel(LogLevel logLevel) {
        sLogLevel = logLevel;
    }

    public static void addLogger(MoPubLogger logger, LogLevel logLevel) {
        synchronized (sLoggers) {
            sLoggers.put(logger, logLevel);
        }
    }

    /**
     * Joins the arguments after the event's message; a Throwable argument adds its stack trace.
     */
    public static void log(AdLogEvent event, Object... args) {
        StringBuilder builder = new StringBuilder(event.getMessage());
        for (Object arg : args) {
            builder.append(' ');
            builder.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
        }
        String message = builder.toString();
        // Index 0 is this method itself, so index 1 is the frame that called log, whose class and
        // method name the output.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        if (event.getLogLevel().intValue() >= sLogLevel.intValue()) {
            // logcat gets DEBUG priority only for DEBUG events; every other event is printed at
            // INFO priority.
            Log.println(event.getLogLevel() == LogLevel.DEBUG ? Log.DEBUG : Log.INFO, TAG,
                    "[" + caller.getClassName() + "][" + caller.getMethodName() + "] " + message);
        }
        synchronized (sLoggers) {
            for (Map.Entry<MoPubLogger, LogLevel> entry : sLoggers.entrySet()) {
                // Each logger has its own threshold, independent of sLogLevel, so a logger added
                // at DEBUG still receives DEBUG events that logcat drops.
                if (event.getLogLevel().intValue() >= entry.getValue().intValue()) {
                    entry.getKey().log(caller.getClassName(), caller.getMethodName(), event.name(), message);
                }
            }
        }
    }

    public enum LogLevel {
        DEBUG(20),
        INFO(30),
        NONE(70);

        private final int mValue;

        LogLevel(int value) {
            mValue = value;
        }

        public int intValue() {
            return mValue;
        }
    }

    public enum AdLogEvent {
        INIT_FAILED(LogLevel.INFO, "SDK initialization failed:"),
        LOAD_ATTEMPTED(LogLevel.DEBUG, "Attempting to load ad:"),
        LOAD_SUCCESS(LogLevel.DEBUG, "Ad loaded:"),
        LOAD_FAILED(LogLevel.INFO, "Ad failed to load:"),
        SHOW_ATTEMPTED(LogLevel.DEBUG, "Attempting to show ad:"),
        SHOW_SUCCESS(LogLevel.DEBUG, "Ad shown:"),
        SHOW_FAILED(LogLevel.INFO, "Ad failed to show:"),
        CLICKED(LogLevel.DEBUG, "Ad clicked:"),
        DID_DISAPPEAR(LogLevel.DEBUG, "Ad did disappear:"),
        SHOULD_REWARD(LogLevel.DEBUG, "Ad should reward user:"),
        CUSTOM(LogLevel.DEBUG, "Ad log:"),
        CUSTOM_WITH_THROWABLE(LogLevel.INFO, "Ad exception:");

        private final LogLevel mLogLevel;
        private final String mMessage;

        AdLogEvent(LogLevel logLevel, String message) {
            mLogLevel = logLevel;
            mMessage = message;
        }

        public LogLevel getLogLevel() {
            return mLogLevel;
        }

        public String getMessage() {
            return mMessage;
        }
    }
}
