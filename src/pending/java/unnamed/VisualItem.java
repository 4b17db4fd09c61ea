package unnamed;

/**
 * What the render pass is drawing for: the pipeline stages read whether it is the live preview
 * (lighter work, pending layers shown) or the saved result.
 */
public class VisualItem {
    /** true while drawing the editing preview rather than the saved picture. */
    public boolean previewMode;
}
