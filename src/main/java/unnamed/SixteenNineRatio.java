package unnamed;

/**
 * The fixed 16:9 frame ratio (ExpandRatioSerializer index 8, serial name FixedRatio.SixteenNine), one
 * shared instance like FourThreeRatio: value() width / height, getIndex() its index.
 */
public final class SixteenNineRatio extends FloatIntValue {
    public static final SixteenNineRatio INSTANCE = new SixteenNineRatio();

    private SixteenNineRatio() {
        super(16.0f / 9, 8);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SixteenNineRatio;
    }

    @Override
    public int hashCode() {
        return "SixteenNine".hashCode();
    }

    @Override
    public String toString() {
        return "SixteenNine";
    }
}
