// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

/**
 * The state of a progressive media period once its seek map is known (ExoPlayer's
 * ProgressiveMediaPeriod.setSeekMap): the seek map, duration, live flag and data type, reported to
 * its listener.
 */
public final class ProgressiveLoader {
    public TimerSource timerSource;
    public Object streamHeaders;
    public long durationUs;
    public boolean isLive;
    public long length = -1L;
    public int dataType = 1;
    public Listener listener;
    public boolean prepared;

    /** Preparation ends once the seek map is known. */
    public void maybeFinishPrepare() {
        this.prepared = true;
    }

    /** Told the duration, seekability and liveness of the period. */
    public interface Listener {
        void onInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
