package unnamed;

import android.graphics.Canvas;

/**
 * A layer drawn over the editor's canvas. The overlays name the drawing draw (CropOverlayDrawer)
 * or drawEditedLayer (CloudAiTaskCallback2's layer case); each implementer gives one of the two,
 * and the other hands on to it.
 */
public interface Track {
    default void draw(Canvas canvas) {
        drawEditedLayer(canvas);
    }

    default void drawEditedLayer(Canvas canvas) {
        draw(canvas);
    }
}
