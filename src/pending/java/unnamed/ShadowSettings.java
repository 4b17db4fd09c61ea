package unnamed;

/** The realistic (shadow) strength of a tattoo, as a percentage; offset is the same value. */
public final class ShadowSettings {
    public final float strength;
    public final float offset;

    public ShadowSettings(float strength) {
        this.strength = strength;
        this.offset = strength;
    }
}
