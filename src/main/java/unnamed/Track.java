package unnamed;

import android.graphics.Canvas;

/**
 * A layer drawn over the editor's canvas. The overlays name the drawing draw (CropOverlayDrawer)
 * or drawEditedLayer (CloudAiTaskCallback2's layer case); each implementer gives one of the two,
 * and the other hands on to it. A layer is drawn into a swap texture too (SwapTextureInfo.drawTo:
 * TattooRenderer's edit layer), so it is a DrawTarget.
 */
public interface Track extends DrawTarget {
    default void draw(Canvas canvas) {
        drawEditedLayer(canvas);
    }

    default void drawEditedLayer(Canvas canvas) {
        draw(canvas);
    }
}
