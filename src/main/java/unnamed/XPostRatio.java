package unnamed;

/**
 * The fixed 2:1 frame ratio (ExpandRatioSerializer index 13, serial name FixedRatio.XPost; the crop
 * view's mode 13 has the same ratio), one shared instance like OneOneRatio: value() width / height,
 * getIndex() its index.
 */
public final class XPostRatio extends FloatIntValue {
    public static final XPostRatio INSTANCE = new XPostRatio();

    private XPostRatio() {
        super(2.0f, 13);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XPostRatio;
    }

    @Override
    public int hashCode() {
        return "XPost".hashCode();
    }

    @Override
    public String toString() {
        return "XPost";
    }
}
