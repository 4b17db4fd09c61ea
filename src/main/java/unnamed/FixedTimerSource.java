// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;

/** A seek map that cannot seek and has a fixed duration (ExoPlayer's SeekMap.Unseekable). */
public final class FixedTimerSource implements TimerSource {
    public final long durationUs;

    public FixedTimerSource(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public SeekPoints getSnapshot(long time) {
        return new SeekPoints(SeekPoint.START);
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public long getElapsed() {
        return this.durationUs;
    }
}
