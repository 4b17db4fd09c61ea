// Stand-in for ExoPlayer internals (the playback analytics collector) that DelegatingCallback kind 27 and onCompleted name; nothing in the app creates that kind.
package unnamed;

import android.util.SparseArray;

/** The analytics collector a kind-27 callback is made for: the event times by event id. */
public class PlaybackAnalyticsCollector {
    public final SparseArray eventTimes = new SparseArray();
}
