package unnamed;

/**
 * The fixed 5:4 frame ratio (ExpandRatioSerializer index 4, serial name FixedRatio.FiveFour), one
 * shared instance like FourThreeRatio: value() width / height, getIndex() its index.
 */
public final class FiveFourRatio extends FloatIntValue {
    public static final FiveFourRatio INSTANCE = new FiveFourRatio();

    private FiveFourRatio() {
        super(1.25f, 4);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FiveFourRatio;
    }

    @Override
    public int hashCode() {
        return "FiveFour".hashCode();
    }

    @Override
    public String toString() {
        return "FiveFour";
    }
}
