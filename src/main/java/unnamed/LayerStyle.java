package unnamed;

/** A tattoo's stroke width (also a layer style level), 0-100. */
public final class LayerStyle {
    public static final Companion Companion = new Companion();
    public final int value;
    /** The same value, as a layer style names it. */
    public final int level;
    /** The same value, as the text-sticker draw names it (TaggedCallback kind 4 hands it to the tattoo bitmap pool). */
    public final int opacity;

    public LayerStyle(int value) {
        this.value = value;
        this.level = value;
        this.opacity = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LayerStyle && (((LayerStyle) obj).value == value);
    }

    @Override
    public int hashCode() {
        return value;
    }

    /** The class's companion, as Kotlin callers name it. */
    public static final class Companion {
    }
}
