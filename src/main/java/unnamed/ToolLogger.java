/*
 * Tagged logger: every record carries the tag "UtLog", the constructor's tag and any per-call
 * tags. Each record goes through the global LogSettings.filter before anything is printed.
 * LogSettings.mode.kind picks the sink: android.util.Log when it is 0, Logger2 otherwise. logError
 * first checks isLoggable with an empty message, so the stack trace text is built only when the
 * error would be printed.
 */
package unnamed;

import android.util.Log;

import kotlin.collections.ArraysKt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ToolLogger {
    public final LinkedHashSet tags;

    public ToolLogger(String str) {
        super();
        String[] strArr = new String[]{"UtLog", str};
        // The capacity kotlin's mapCapacity(2) gives.
        LinkedHashSet linkedHashSet = new LinkedHashSet(3);
        // The LinkedHashSet keeps the order "UtLog", then the tag, and drops duplicates, so
        // passing "UtLog" leaves a single tag.
        ArraysKt.toCollection(strArr, linkedHashSet);
        this.tags = linkedHashSet;
    }

    public final void logError(String str, Throwable th) {
        LogLevel2 level = LogLevel2.Error;
        Set noTags = Collections.emptySet();
        if (isLoggable(level, noTags)) {
            Throwable cause = th;
            String message;
            // Walks the cause chain from th. If any cause is an UnknownHostException, the message
            // gets only that class name; otherwise th's full stack trace follows after a newline.
            // An IOException caused by an UnknownHostException logs as "msg UnknownHostException".
            while (true) {
                if (cause == null) {
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter);
                    th.printStackTrace(printWriter);
                    printWriter.flush();
                    message = str + "\n" + stringWriter;
                    break;
                }
                if (cause instanceof UnknownHostException) {
                    message = str.concat(" UnknownHostException");
                    break;
                }
                cause = cause.getCause();
            }
            this.printLog(message, level, noTags);
        }
    }

    public final boolean isLoggable(LogLevel2 logLevel2, Set set) {
        LogMode logMode = LogSettings.mode;
        // The probe record has an empty message, so a filter that judges by message text sees ""
        // here.
        LogRecord.Entry tagSet = new LogRecord.Entry(CommonUtilsKt.union(this.tags, set));
        LogRecord logRecord = new LogRecord(tagSet, logLevel2, "");
        return LogSettings.filter.accept(logRecord);
    }

    public final void printLog(String str, LogLevel2 logLevel2, Set set) {
        LogMode logMode = LogSettings.mode;
        LogRecord logRecord = new LogRecord(new LogRecord.Entry(CommonUtilsKt.union(this.tags, set)), logLevel2, str);
        // Filters again, because printLog can be called without a prior isLoggable check.
        if (LogSettings.filter.accept(logRecord)) {
            int kind = LogSettings.mode.kind;
            // Level ordinals 0 to 4 map to the Android priorities 2 to 6 (VERBOSE to ERROR);
            // ordinal 3 keeps this default of 5 (WARN). Any other ordinal is passed to
            // noWhenBranchMatched and nothing is printed.
            int priority = 5;
            String message = logRecord.message;
            LogLevel2 level = logRecord.level;
            LogRecord.Entry tagSet = logRecord.entry;
            switch (kind) {
                case 0:
                    {
                        // Tags are joined with "|" in set order, so the tags "UtLog" and "Upscale"
                        // give the tag "UtLog|Upscale".
                        String tag = CollectionsKt.joinToString(tagSet.tags, "|", "", "", -1, "...", null);
                        int ordinal = level.ordinal();
                        if (ordinal == 0) {
                            priority = 2;
                        } else if (ordinal == 1) {
                            priority = 3;
                        } else if (ordinal == 2) {
                            priority = 4;
                        } else if (ordinal == 4) {
                            priority = 6;
                        } else if (ordinal != 3) {
                            Preconditions3.noWhenBranchMatched();
                            break;
                        }
                        Log.println(priority, tag, message);
                        break;
                    }
                default:
                    {
                        // Same level mapping as the kind 0 branch, but the line goes to
                        // Logger2.log instead of the Android log.
                        String tag = CollectionsKt.joinToString(tagSet.tags, "|", "", "", -1, "...", null);
                        int ordinal = level.ordinal();
                        if (ordinal == 0) {
                            priority = 2;
                        } else if (ordinal == 1) {
                            priority = 3;
                        } else if (ordinal == 2) {
                            priority = 4;
                        } else if (ordinal == 4) {
                            priority = 6;
                        } else if (ordinal != 3) {
                            Preconditions3.noWhenBranchMatched();
                            break;
                        }
                        Logger2.log(priority, tag, message);
                        break;
                    }
            }
        }
    }
}
