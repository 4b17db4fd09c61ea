package unnamed;

/**
 * What the render pass is drawing for: the pipeline stages read whether it is the live preview
 * (lighter work, pending layers shown) or the saved result.
 */
public class VisualItem {
    /** true while drawing the editing preview rather than the saved picture. */
    public boolean previewMode;
    /** The renderer the pass draws with; null when none was handed in. */
    public ImageRenderer renderer;

    /** The pass of an ImageRenderer; previewMode stays false (ImageRenderer carries no preview flag). */
    public static VisualItem of(ImageRenderer renderer) {
        VisualItem item = new VisualItem();
        item.renderer = renderer;
        return item;
    }
}
