package unnamed;

/**
 * The eraser settings of a tattoo: brush width, feathering width and whether erasing (rather
 * than restoring) is chosen. Immutable; the copy methods give a changed copy.
 */
public final class ValueClamper {
    public final int brushWidth;
    public final int featheringWidth;
    public final boolean isEnabled;

    public ValueClamper(int brushWidth, int featheringWidth, boolean isEnabled) {
        this.brushWidth = brushWidth;
        this.featheringWidth = featheringWidth;
        this.isEnabled = isEnabled;
    }

    /**
     * A copy of value with the given fields; a set bit of keepMask keeps value's own field
     * (1 brush width, 2 feathering width, 4 the erase flag).
     */
    public static ValueClamper clamp(ValueClamper value, int brushWidth, int featheringWidth, boolean isEnabled, int keepMask) {
        return new ValueClamper((keepMask & 1) != 0 ? value.brushWidth : brushWidth,
                (keepMask & 2) != 0 ? value.featheringWidth : featheringWidth,
                (keepMask & 4) != 0 ? value.isEnabled : isEnabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueClamper)) {
            return false;
        }
        ValueClamper other = (ValueClamper) obj;
        return brushWidth == other.brushWidth && featheringWidth == other.featheringWidth && isEnabled == other.isEnabled;
    }

    @Override
    public int hashCode() {
        return (brushWidth * 31 + featheringWidth) * 31 + (isEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Eraser(brushWidth=" + brushWidth + ", featheringWidth=" + featheringWidth + ", isEnabled=" + isEnabled + ")";
    }
}
