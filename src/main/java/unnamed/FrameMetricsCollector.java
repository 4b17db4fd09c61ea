// Stand-in for Firebase Performance frame-metrics internals that MultiTypeHandler2's activity case names; nothing in the app creates that case.
package unnamed;

import android.view.FrameMetrics;
import android.view.Window;

/**
 * Counts the frames an activity's window reports.
 */
public class FrameMetricsCollector implements Window.OnFrameMetricsAvailableListener {
    public int frames;

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        frames++;
    }
}
