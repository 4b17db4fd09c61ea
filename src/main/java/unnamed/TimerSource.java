/*
 * Contract for a timed source: whether it is running, how much time has elapsed, and the seek
 * points for a given time.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public interface TimerSource {
    SeekPoints getSnapshot(long time);

    boolean isRunning();

    long getElapsed();
}
