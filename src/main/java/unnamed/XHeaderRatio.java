package unnamed;

/**
 * The fixed 3:1 frame ratio (ExpandRatioSerializer index 14, serial name FixedRatio.XHeader; the crop
 * view's mode 14 has the same ratio), one shared instance like OneOneRatio: value() width / height,
 * getIndex() its index.
 */
public final class XHeaderRatio extends FloatIntValue {
    public static final XHeaderRatio INSTANCE = new XHeaderRatio();

    private XHeaderRatio() {
        super(3.0f, 14);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof XHeaderRatio;
    }

    @Override
    public int hashCode() {
        return "XHeader".hashCode();
    }

    @Override
    public String toString() {
        return "XHeader";
    }
}
