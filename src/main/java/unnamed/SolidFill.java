package unnamed;

/**
 * A tattoo colour picked on the colour bar: its place on the bar, 0 to 1 (the tattoo shader
 * takes it as its colour progress).
 */
public final class SolidFill extends ColorValue {
    public final float color;

    public SolidFill(float color) {
        super(0, 0);
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SolidFill && Float.compare(((SolidFill) obj).color, color) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(color);
    }
}
