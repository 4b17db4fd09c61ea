package unnamed;

/**
 * The fixed 4:5 frame ratio (ExpandRatioSerializer index 3, serial name FixedRatio.FourFive), one
 * shared instance like FourThreeRatio: value() width / height, getIndex() its index.
 */
public final class FourFiveRatio extends FloatIntValue {
    public static final FourFiveRatio INSTANCE = new FourFiveRatio();

    private FourFiveRatio() {
        super(0.8f, 3);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FourFiveRatio;
    }

    @Override
    public int hashCode() {
        return "FourFive".hashCode();
    }

    @Override
    public String toString() {
        return "FourFive";
    }
}
