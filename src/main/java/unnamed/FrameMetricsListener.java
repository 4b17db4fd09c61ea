/*
 * Records only while bit 0 of the holder's refCount is set. The histogram is the first
 * SparseIntArray in the holder's context array, and nothing is recorded while that entry is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

// Counts frames per total duration, rounded to whole milliseconds.
public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final BillingCallbackHandler metricsHolder;

    public FrameMetricsListener(BillingCallbackHandler metricsHolder) {
        this.metricsHolder = metricsHolder;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
        BillingCallbackHandler holder = metricsHolder;
        if ((holder.refCount & 1) != 0) {
            SparseIntArray durations = ((SparseIntArray[]) holder.context)[0];
            // 8 is FrameMetrics.TOTAL_DURATION, measured in nanoseconds.
            long totalDuration = frameMetrics.getMetric(8);
            if (durations != null) {
                // Adding 500,000 rounds to the nearest millisecond. For example, 16,600,000 ns
                // becomes 17,100,000, which gives 17 ms.
                int durationMs = (int) ((totalDuration + 500000L) / 1000000L);
                // Negative durations are skipped.
                if (totalDuration >= 0L) {
                    // SparseIntArray.get returns 0 for a missing key, so a duration's first frame
                    // stores 1.
                    durations.put(durationMs, durations.get(durationMs) + 1);
                }
            }
        }
    }
}
