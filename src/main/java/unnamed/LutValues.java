package unnamed;

public final class LutValues {
    public float lut0, lut1, lut2;

    public final int kind;

    /** Kind 1: a circle of a collage mask (its centre and radius). */
    public float centerX, centerY, radius;

    public LutValues(int variant) {
        this.kind = variant;
    }

    @Override
    public String toString() {
        // Only kind 0 prints the three values; other kinds use Object's default form.
        if (kind != 0) {
            return super.toString();
        }
        return "lut0 = " + this.lut0 + ", lut1 = " + this.lut1 + ", lut2 = " + this.lut2;
    }
}
