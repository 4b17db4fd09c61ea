package unnamed;

/**
 * The fixed 3:4 frame ratio (ExpandRatioSerializer index 5, serial name FixedRatio.ThreeFour), one
 * shared instance like FourThreeRatio: value() width / height, getIndex() its index.
 */
public final class ThreeFourRatio extends FloatIntValue {
    public static final ThreeFourRatio INSTANCE = new ThreeFourRatio();

    private ThreeFourRatio() {
        super(0.75f, 5);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThreeFourRatio;
    }

    @Override
    public int hashCode() {
        return "ThreeFour".hashCode();
    }

    @Override
    public String toString() {
        return "ThreeFour";
    }
}
