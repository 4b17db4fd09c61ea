// Stand-in for ExoPlayer internals (the playback stats tracker) that DelegatingCallback's invoke names; nothing in the app calls it.
package unnamed;

import com.google.android.exoplayer2.PlaybackException;

/** Playback statistics as they are gathered: the last error and the frame counts. */
public class StatsAccumulator implements StatsTarget {
    public PlaybackException lastError;
    public long droppedFrames;
    public long renderedFrames;
}
