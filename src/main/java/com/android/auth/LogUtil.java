/*
 * Sends tagged debug, error and info messages through the Logger library. init adds a disk adapter
 * that writes CSV entries on its own HandlerThread, under a "server_auth" path in the external
 * cache directory.
 */
package com.android.auth;

import android.content.Context;
import android.os.HandlerThread;

import androidx.annotation.Keep;

import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.Logger;

import java.io.File;

import unnamed.LogFileHandler;

@Keep
public class LogUtil {
    private static boolean mInit;

    public static void d(String tag, String msg) {
        Logger.t(tag).d(msg);
    }

    public static void e(String tag, String msg) {
        Logger.t(tag).e(msg);
    }

    public static void i(String tag, String msg) {
        Logger.t(tag).i(msg);
    }

    public static void init(Context ctx) {
        if (mInit) {
            return;
        }

        // mInit is set only after the adapter is added. When no external cache directory is
        // available, a later init call tries again.
        File cacheDir = ctx.getExternalCacheDir();
        if (cacheDir == null) {
            return;
        }

        // The thread must be started before getLooper is called, since getLooper returns null for
        // a thread that has not started.
        HandlerThread logHandleThread = new HandlerThread("Log_HandleThread");
        logHandleThread.start();
        CsvFormatStrategy strategy = CsvFormatStrategy.newBuilder()
                .logStrategy(new DiskLogStrategy(new LogFileHandler(logHandleThread.getLooper(), cacheDir.getAbsolutePath() + File.separator + "server_auth")))
                .build();
        Logger.addLogAdapter(new DiskLogAdapter(strategy));

        mInit = true;
    }
}
