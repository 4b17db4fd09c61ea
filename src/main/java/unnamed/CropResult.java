package unnamed;

/**
 * A crop as fractions of the bitmap's width and height (0..1), with the crop's width/height
 * aspect. The default is the whole bitmap.
 */
public final class CropResult {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 1.0f;
    public float bottom = 1.0f;
    public float aspectRatio = -1.0f;
}
