package unnamed;

/** Sizes of the crop handles: corner and edge touch radii, the frame line width and edge offset (px). */
public class CropConfig {
    public float cornerRadius;
    public float lineWidth;
    public float edgeRadius;
    public float edgeOffset;

    public CropConfig(float cornerRadius, float lineWidth, float edgeRadius, float edgeOffset) {
        this.cornerRadius = cornerRadius;
        this.lineWidth = lineWidth;
        this.edgeRadius = edgeRadius;
        this.edgeOffset = edgeOffset;
    }
}
