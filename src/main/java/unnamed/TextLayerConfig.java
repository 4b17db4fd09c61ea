package unnamed;

/**
 * The text layer of a picture: the rendered text image (textPath), a texture laid into the
 * letters (texturePath, at textureAlpha), the outline image (outlinePath), whether the text is
 * cut out of the picture (inverted), an optional placement (transform) and the border style.
 */
public class TextLayerConfig implements Cloneable {
    public String textPath = "";
    public String texturePath = "";
    public String outlinePath = "";
    public ImageTransform transform;
    public boolean inverted;
    public float textureAlpha = 1.0f;
    public Object borderStyle;

    @Override
    public TextLayerConfig clone() {
        try {
            return (TextLayerConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
