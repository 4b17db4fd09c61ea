/*
 * Keeps a throttle level between 0 and 100 from how full a bounded single-thread send queue is,
 * and schedules crash reports as highest-priority transport events. The queue's size is the
 * truncated per-second rate, and refreshLevel steps the level once per elapsed refill interval.
 * enqueueReport also records whether the report arrives within two seconds of this limiter's
 * creation.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SendRateLimiter {
    public final BufferPair reportSender;
    public final FilterRunner listener;
    public final double ratePerSecond;
    public final double secondaryRate;
    public final long refillIntervalMs;
    public final int capacity;
    public final ArrayBlockingQueue<Runnable> recentSends;
    public final ThreadPoolExecutor sendExecutor;
    public final long startTimeMs;
    public int currentLevel;
    public long lastUpdateMs;

    public SendRateLimiter(final BufferPair reportSender, final ReportRateConfig config, final FilterRunner mListener) {
        this.ratePerSecond = config.rate;
        this.secondaryRate = config.secondaryRate;
        this.refillIntervalMs = config.intervalSeconds * 1000L;
        this.reportSender = reportSender;
        this.listener = mListener;
        this.startTimeMs = SystemClock.elapsedRealtime();
        // The rate is truncated, so 1.9 gives capacity 1. A rate below 1 gives 0, which
        // ArrayBlockingQueue rejects.
        final int m = (int)this.ratePerSecond;
        this.capacity = m;
        this.recentSends = new ArrayBlockingQueue<Runnable>(m);
        // One worker thread whose waiting tasks live in recentSends, so at most capacity sends can
        // be queued.
        this.sendExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.recentSends);
        this.currentLevel = 0;
        this.lastUpdateMs = 0L;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval.
    public final int refreshLevel() {
        // The first call only stamps the clock, so its step count n is 0.
        if (this.lastUpdateMs == 0L) {
            this.lastUpdateMs = System.currentTimeMillis();
        }
        // Counts whole intervals since the last change. With a 60s interval and 150s elapsed, n =
        // 2. The interval must be positive, or this division throws.
        final int n = (int)((System.currentTimeMillis() - this.lastUpdateMs) / this.refillIntervalMs);
        int min;
        if (this.recentSends.size() == this.capacity) {
            // A full queue raises the level and clamps it at 100.
            min = Math.min(100, this.currentLevel + n);
        }
        else {
            min = Math.max(0, this.currentLevel - n);
        }
        // The timestamp moves only when the level changes, so partial intervals keep adding up
        // until a whole step occurs.
        if (this.currentLevel != min) {
            this.currentLevel = min;
            this.lastUpdateMs = System.currentTimeMillis();
        }
        return min;
    }

    public final void enqueueReport(final SessionReport report, final TaskCompletionSource taskCompletionSource) {
        Log.isLoggable("FirebaseCrashlytics", 3);
        // True for reports enqueued within 2000 ms of construction. The flag is passed to the send
        // callback.
        final boolean withinStartup = SystemClock.elapsedRealtime() - this.startTimeMs < 2000L;
        this.reportSender.schedule(new TransportEvent(report.crashReport, Priority.HIGHEST), new ReportSendCallback(withinStartup, this, taskCompletionSource, report));
    }
}
