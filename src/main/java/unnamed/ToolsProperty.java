package unnamed;

/**
 * The result of a cloud tool (enhance, cartoon, headshot) on a grid image
 * (GridImageItem.drawParams): the result file, its intensity and watermark.
 */
public final class ToolsProperty {
    public String itemId;
    public String resultPath;
    public float intensity;
    public boolean watermarkRequired;
    public WatermarkPosition watermarkPosition;
}
