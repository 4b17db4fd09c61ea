package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The edging (frame pattern) of a picture: id (empty: none), the pattern image and optional mask,
 * count items placed with spacing on a canvas of canvasWidth x canvasHeight, per-item alphas,
 * sizes and mask offsets, a mode with its parameters, the blend mode and up to two colour images
 * (colorPaths, comma separated). padding is the border it adds around the picture on each side,
 * as a fraction of the shorter side.
 */
public class EdgingProperty implements Cloneable {
    public String id = "";
    public String patternPath = "";
    public String maskPath = "";
    public int scaleType = 1;
    public float[] maskOffsets;
    public int count;
    public float spacing = 1.0f;
    public int canvasWidth = 1;
    public int canvasHeight = 1;
    public List<EdgingItem> items = new ArrayList<>();
    public int mode;
    public float[] modeParams = new float[4];
    public float[] alphas;
    public int blendMode;
    public String colorPaths = "";
    public float[] sizes;
    public float padding;

    /** The output size for an input of width x height: grown by padding on every side. */
    public ImageSize getOutputSize(int width, int height) {
        int border = Math.round(Math.min(width, height) * padding);
        return new ImageSize(width + 2 * border, height + 2 * border);
    }

    @Override
    public EdgingProperty clone() {
        try {
            return (EdgingProperty) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
