package unnamed;

/**
 * The fixed 820:360 frame ratio (ExpandRatioSerializer index 12, serial name FixedRatio.FaceBookHeader; the crop
 * view's mode 12 has the same ratio), one shared instance like OneOneRatio: value() width / height,
 * getIndex() its index.
 */
public final class FaceBookHeaderRatio extends FloatIntValue {
    public static final FaceBookHeaderRatio INSTANCE = new FaceBookHeaderRatio();

    private FaceBookHeaderRatio() {
        super(820.0f / 360, 12);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FaceBookHeaderRatio;
    }

    @Override
    public int hashCode() {
        return "FaceBookHeader".hashCode();
    }

    @Override
    public String toString() {
        return "FaceBookHeader";
    }
}
