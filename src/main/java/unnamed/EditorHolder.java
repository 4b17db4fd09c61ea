// Stand-in for the sticker layer drawer that CloudAiTaskCallback2's layer case (drawEditedLayer) names; nothing in the app creates that case.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The matrix a layer is drawn with, and its drawer.
 */
public final class EditorHolder {
    public final Matrix matrix = new Matrix();
    public final LayerDrawer drawer = new LayerDrawer();

    /** Draws a layer's bounds under the canvas matrix; bitmapMode and visible are set per layer. */
    public static final class LayerDrawer {
        public boolean bitmapMode;
        public boolean visible;

        public void drawWithMatrix(Canvas canvas, RectF bounds, float itemScale, float containerScale, boolean clip) {
            if (!visible || bounds == null) {
                return;
            }
            if (clip) {
                canvas.clipRect(bounds);
            }
        }
    }
}
