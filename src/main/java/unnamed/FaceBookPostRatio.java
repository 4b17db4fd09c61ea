package unnamed;

/**
 * The fixed 1200:628 frame ratio (ExpandRatioSerializer index 11, serial name FixedRatio.FaceBookPost; the crop
 * view's mode 11 has the same ratio), one shared instance like OneOneRatio: value() width / height,
 * getIndex() its index.
 */
public final class FaceBookPostRatio extends FloatIntValue {
    public static final FaceBookPostRatio INSTANCE = new FaceBookPostRatio();

    private FaceBookPostRatio() {
        super(1200.0f / 628, 11);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FaceBookPostRatio;
    }

    @Override
    public int hashCode() {
        return "FaceBookPost".hashCode();
    }

    @Override
    public String toString() {
        return "FaceBookPost";
    }
}
