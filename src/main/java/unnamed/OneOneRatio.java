package unnamed;

/**
 * The fixed 1:1 frame ratio (ExpandRatioSerializer index 2, serial name FixedRatio.OneOne), one
 * shared instance like FourThreeRatio: value() width / height, getIndex() its index.
 */
public final class OneOneRatio extends FloatIntValue {
    public static final OneOneRatio INSTANCE = new OneOneRatio();

    private OneOneRatio() {
        super(1.0f, 2);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OneOneRatio;
    }

    @Override
    public int hashCode() {
        return "OneOne".hashCode();
    }

    @Override
    public String toString() {
        return "OneOne";
    }
}
