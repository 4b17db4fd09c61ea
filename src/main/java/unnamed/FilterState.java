package unnamed;

/**
 * State the camera preview's effect pass shares between frames (GlPreviewRenderer.onDrawFrame
 * builds the single instance on first use): the output size, the transform of the filtered frame,
 * the effect item and the effect video renderer of the current frame.
 */
public final class FilterState {
    public static volatile FilterState instance;

    public Object context;
    public Object transformMatrix;
    public Object gridItem;
    public Object videoRenderer;
    public int outputWidth;
    public int outputHeight;
}
