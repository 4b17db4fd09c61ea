/*
 * Computes an envelope level over time from the start, attack, release and sustain fields.
 */
package unnamed;

public final class AmplitudeEnvelope {
    public int attackTime;
    public float baseLevel;
    public long endTime;
    public int holdTime;
    public float peakLevel;
    public int releaseTime;
    public long releaseStart;
    public long startTime;
    public float sustainLevel;

    public final float envelopeAt(long time) {
        long start = this.startTime;
        if (time < start) {
            return 0.0f;
        }
        long release = this.releaseStart;
        // Before release, or when releaseStart is negative, the level ramps from 0 to 0.5 over
        // attackTime. After release it climbs from 1 - sustainLevel to 1 over releaseTime; for
        // example, sustainLevel 0.4 gives 0.6 rising to 1.0.
        return (release < 0 || time < release) ? MathUtil.clamp(((float) (time - start)) / ((float) this.attackTime), 0.0f, 1.0f) * 0.5f : (MathUtil.clamp(((float) (time - release)) / ((float) this.releaseTime), 0.0f, 1.0f) * this.sustainLevel) + (1.0f - this.sustainLevel);
    }
}
