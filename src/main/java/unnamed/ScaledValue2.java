/*
 * Holds a Timeline with a start time and speed; the constructor's flag and delay arguments are
 * accepted but not kept.
 */
package unnamed;
import com.google.android.exoplayer2.Timeline;

public final class ScaledValue2 {
    public final Timeline timeline;
    public final long startTime;
    public final float speed;

    public ScaledValue2(Timeline timeline, long startTime, float speed, boolean flag, long delay) {
        this.timeline = timeline;
        this.startTime = startTime;
        this.speed = speed;
    }
}
