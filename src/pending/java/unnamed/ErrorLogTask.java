/*
 * Runnable with two modes fixed by which constructor built it. Mode 1 simply forwards the URL,
 * status, exception, response bytes and headers to an `EventLogger`. Mode 0 formats a warning or
 * error line for a `zzgu` logger and keeps one such line in persisted preferences by reservoir
 * sampling. The line starts with "2", a level character, a process marker and a version, then ":"
 * and the formatted message. When the persisted config is not initialized, mode 0 writes a notice
 * to the Android log instead.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzpp;

import java.io.IOException;
import java.util.Map;

public final class ErrorLogTask implements Runnable {
    public final int mode;
    public final int code;
    public final String text;
    /**
     * Fields are reused across modes. In mode 1, `first` holds the callback, `second` the
     * exception, `third` the response bytes, `target` the headers, `text` the URL and `code` the
     * status.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object target;

    public ErrorLogTask(zzgu logger, int level, String format, Object arg1, Object arg2, Object arg3) {
        this.mode = 0;
        this.target = logger;
        this.code = level;
        this.text = format;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    public ErrorLogTask(String url, EventLogger callback, int status, IOException exception, byte[] response, Map headers) {
        this.mode = 1;
        Preconditions.h(callback);
        this.first = callback;
        this.code = status;
        this.second = exception;
        this.third = response;
        this.text = url;
        this.target = headers;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                zzgu logger = (zzgu) this.target;
                PersistedConfig config = ((zzic) logger.b).e;
                zzic.f(config);
                if (config.initialized) {
                    // A zero character in `logger.d` means no process marker has been chosen yet.
                    // This block sets it once, and later runs reuse it.
                    if (logger.d == '\0') {
                        zzal settings = ((zzic) logger.b).d;
                        // `settings.f` is checked again under the settings monitor, so only one
                        // thread resolves it.
                        if (settings.f == null) {
                            synchronized (settings) {
                                if (settings.f == null) {
                                    zzic app = (zzic) settings.b;
                                    ApplicationInfo applicationInfo = app.a.getApplicationInfo();
                                    String currentProcess = ProcessUtils.a();
                                    if (applicationInfo != null) {
                                        String processName = applicationInfo.processName;
                                        // True only when the app's `processName` equals the string
                                        // from `ProcessUtils.a()`. A null `processName` gives
                                        // false.
                                        settings.f = processName != null && processName.equals(currentProcess);
                                    }
                                    // A null `ApplicationInfo` leaves the flag null. It then
                                    // defaults to TRUE and a message goes through the app logger.
                                    if (settings.f == null) {
                                        settings.f = Boolean.TRUE;
                                        zzgu appLogger = app.f;
                                        zzic.h(appLogger);
                                        appLogger.g.a("My process not in the list of running processes");
                                    }
                                }
                            }
                        }
                        if (settings.f) {
                            logger.d = 'C';
                        } else {
                            logger.d = 'c';
                        }
                    }
                    // A negative `logger.e` is replaced by 161000, after `X0` is called on the
                    // settings object.
                    if (logger.e < 0L) {
                        ((zzic) logger.b).d.X0();
                        logger.e = 161000L;
                    }
                    int level = this.code;
                    char processMarker = logger.d;
                    long version = logger.e;
                    String format = this.text;
                    Object arg1 = this.first;
                    Object arg2 = this.second;
                    Object arg3 = this.third;
                    // `level` indexes "01VDIWEA?", so 5 gives 'W' and 6 gives 'E'. A level outside
                    // 0 to 8 throws `StringIndexOutOfBoundsException`.
                    char levelChar = "01VDIWEA?".charAt(level);
                    String formatted = zzgu.c1(true, format, arg1, arg2, arg3);
                    int capacity = ArrayHelper.sum(String.valueOf(levelChar).length() + 1, String.valueOf(processMarker).length(),
                            String.valueOf(version).length(), 1);
                    int length = formatted.length();
                    // For example, level 6, marker 'C' and version 161000 produce "2EC161000:"
                    // followed by the formatted text.
                    String entry = new StringBuilder(capacity + length).append("2").append(levelChar).append(processMarker)
                            .append(version).append(":").append(formatted).toString();
                    // Entries longer than 1024 characters are replaced by up to 1024 characters of
                    // the raw format string.
                    if (entry.length() > 1024) {
                        entry = format.substring(0, Math.min(1024, format.length()));
                    }
                    zzhf sampler = config.errorSampler;
                    if (sampler != null) {
                        String valueKey = sampler.c;
                        PersistedConfig store = sampler.e;
                        store.checkThread();
                        // When the long stored under key `sampler.a` reads 0, `sampler.a()` runs
                        // before counting.
                        if (sampler.e.getPreferences().getLong(sampler.a, 0L) == 0L) {
                            sampler.a();
                        }
                        SharedPreferences preferences = store.getPreferences();
                        String countKey = sampler.b;
                        long count = preferences.getLong(countKey, 0L);
                        // The first entry is stored unconditionally, and the count becomes 1.
                        if (count <= 0L) {
                            SharedPreferences.Editor editor = store.getPreferences().edit();
                            editor.putString(valueKey, entry);
                            editor.putLong(countKey, 1L);
                            editor.apply();
                        } else {
                            // Keep this entry with probability 1 / (count + 1)
                            zzpp utils = ((zzic) store.b).i;
                            zzic.f(utils);
                            // The mask clears the sign bit, so `random` lies in 0 to
                            // `Long.MAX_VALUE`. For example, with count 3, `newCount` is 4 and
                            // `threshold` is `Long.MAX_VALUE / 4`. The count is written back
                            // whether or not the entry is kept.
                            long random = utils.Q1().nextLong() & 0x7fffffffffffffffL;
                            long newCount = count + 1L;
                            long threshold = Long.MAX_VALUE / newCount;
                            SharedPreferences.Editor editor = store.getPreferences().edit();
                            if (random < threshold) {
                                editor.putString(valueKey, entry);
                            }
                            editor.putLong(countKey, newCount);
                            editor.apply();
                        }
                    }
                } else {
                    Log.println(6, logger.b1(), "Persisted config not initialized. Not logging error/warn");
                }
                return;
            }
            default:
                ((EventLogger) this.first).log(this.text, this.code, (Throwable) this.second, (byte[]) this.third, (Map) this.target);
                return;
        }
    }
}
