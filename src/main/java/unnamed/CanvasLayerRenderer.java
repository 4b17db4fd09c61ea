package unnamed;

import android.graphics.Canvas;

/**
 * A tool's overlay that draws onto the preview's canvas layer, over the photo
 * (ContainerItem.setRenderer, drawn by drawRendererLayer).
 */
public interface CanvasLayerRenderer {
    void drawContent(Canvas canvas);
}
