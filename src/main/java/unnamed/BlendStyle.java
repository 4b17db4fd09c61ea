package unnamed;

/** The blend property of a tattoo: how it blends with the picture (the blend page sets it). */
public final class BlendStyle {
    public final SerializerRegistry mode;

    public BlendStyle(SerializerRegistry mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BlendStyle && ((BlendStyle) obj).mode == mode;
    }

    @Override
    public int hashCode() {
        return mode.hashCode();
    }
}
