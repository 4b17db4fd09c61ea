package unnamed;

/**
 * The fixed 9:16 frame ratio (ExpandRatioSerializer index 7, serial name FixedRatio.NineSixteen), one
 * shared instance like FourThreeRatio: value() width / height, getIndex() its index.
 */
public final class NineSixteenRatio extends FloatIntValue {
    public static final NineSixteenRatio INSTANCE = new NineSixteenRatio();

    private NineSixteenRatio() {
        super(0.5625f, 7);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NineSixteenRatio;
    }

    @Override
    public int hashCode() {
        return "NineSixteen".hashCode();
    }

    @Override
    public String toString() {
        return "NineSixteen";
    }
}
