package unnamed;

/**
 * The effect set on a picture: its type (overlay, cameraWeather, blur, punk, blend, bling, clone,
 * split), the name of the effect within the type, and the path of its resources.
 */
public class EffectProperty extends GpuFrame implements Cloneable {
    public String path = "";
    public String effectType = "";
    public String effectName = "";
    /** The kind within the effect (the blur uses 2 for a masked blur). */
    public int type;
    /** The effect level, 0..100. */
    public int level = 50;

    @Override
    public EffectProperty clone() {
        try {
            return (EffectProperty) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
