package unnamed;

/** The realistic (shadow) strength of a tattoo, as a percentage; offset is the same value. */
public final class ShadowSettings {
    public final float strength;
    public final float offset;

    public ShadowSettings(float strength) {
        this.strength = strength;
        this.offset = strength;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ShadowSettings && Float.compare(((ShadowSettings) obj).strength, strength) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(strength);
    }
}
