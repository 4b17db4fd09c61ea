/*
 * A value object for a capture frame rate and a temporal layer count, with equality, hashing and a
 * labelled string over both fields.
 */
package unnamed;

public final class TemporalLayerConfig implements DataSource {
    public final float frameRate;
    public final int temporalLayerCount;

    public TemporalLayerConfig(float frameRate, int temporalLayerCount) {
        this.frameRate = frameRate;
        this.temporalLayerCount = temporalLayerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TemporalLayerConfig.class != obj.getClass()) {
            return false;
        }
        TemporalLayerConfig temporalLayerConfig = (TemporalLayerConfig) obj;
        // Floats are compared with ==, so two distinct instances that both hold a NaN frame rate
        // are never equal.
        return this.frameRate == temporalLayerConfig.frameRate && this.temporalLayerCount == temporalLayerConfig.temporalLayerCount;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * (31 * 17 + floatHash) + count, because 527 is 17 * 31.
        return ((Float.valueOf(this.frameRate).hashCode() + 527) * 31) + this.temporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.frameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }
}
