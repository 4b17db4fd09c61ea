package unnamed;

/**
 * The colour of a text or tattoo style, one of its kinds (ColorInt: a colour preset, BaseSettings).
 * It keeps the first serialized field of every kind, framesId.
 */
public abstract class ColorValue {
    public final int framesId;

    /** A value read back: framesId as serialized. */
    public ColorValue(int framesId) {
        this.framesId = framesId;
    }

    /** A new value: framesId as given; the second argument is unused. */
    public ColorValue(int framesId, int unused) {
        this.framesId = framesId;
    }
}
