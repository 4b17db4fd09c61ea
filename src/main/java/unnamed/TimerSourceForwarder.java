// Stand-in for ExoPlayer internals that OffsetInputWrapper case 7 names; nothing in the app creates that case.
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

/** Hands every question on to the wrapped source (the wrapper that made it is kept with it). */
public final class TimerSourceForwarder implements TimerSource {
    public final OffsetInputWrapper owner;
    public final TimerSource source;

    public TimerSourceForwarder(OffsetInputWrapper owner, TimerSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public SeekPoints getSnapshot(long time) {
        return source.getSnapshot(time);
    }

    @Override
    public boolean isRunning() {
        return source.isRunning();
    }

    @Override
    public long getElapsed() {
        return source.getElapsed();
    }
}
