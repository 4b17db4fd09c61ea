/*
 * Eraser brush that derives its paint width from brush size and alpha, and draws each path with
 * its transfer mode only for that draw. It extends its own path with quadratic segments as the
 * pointer moves.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;

public class EraserStroke extends BaseBrush {

    @Override
    public float computeWidth(float brushSize, int alpha) {
        // Example: alpha 60 with brushSize 2 gives (20 + 10) / 2 = 15 before the dp conversion. A
        // brushSize of 0 gives an infinite float width.
        strokeWidth = ((float) alpha / 3.0f + 10.0f) / brushSize;
        strokeWidth = DensityUtils.dpToPxFloat(com.bravonex.pridavio.AppApplication.defaultSettings.context, strokeWidth);
        return strokeWidth;
    }

    @Override
    public void draw(Canvas canvas, Path path) {
        PorterDuffXfermode xfermode = this.xfermode;
        if (xfermode != null) {
            paint.setXfermode(xfermode);
        }
        canvas.drawPath(path, paint);
        // Clears the transfer mode again so later draws with the same paint are not erased.
        paint.setXfermode(null);
    }

    @Override
    public EraserStroke clone() {
        // Calls BaseBrush's copy through super rather than this class's copy, so the two overrides
        // do not call each other endlessly.
        return (EraserStroke) super.copy();
    }

    @Override
    public BaseBrush copy() {
        return this.clone();
    }

    @Override
    public final float getMaxWidth() {
        // Width is capped at 4 no matter how large maxWidth is.
        return Math.min(maxWidth, 4.0f);
    }

    // onMove builds the path itself
    @Override
    public boolean buildsPath() {
        return false;
    }

    @Override
    public boolean isEraser() {
        return true;
    }

    @Override
    public boolean onDown(float x, float y) {
        super.onDown(x, y);
        return false;
    }

    @Override
    public void updateStrokeWidth(float width, int alpha) {
        computeWidth(width, alpha);
        paint.setStrokeWidth(this.strokeWidth);
    }

    @Override
    public boolean onMove(float startX, float startY, float endX, float endY) {
        super.onMove(startX, startY, endX, endY);
        // The new point is the control point and the curve ends at the midpoint, so consecutive
        // segments join smoothly. Example: from (0,0) to (10,10), it curves toward (10,10) and
        // ends at (5,5).
        path.quadTo(endX, endY, (startX + endX) / 2, (startY + endY) / 2);
        return true;
    }

    public EraserStroke(int color, int erase) {
        super(color, erase);
    }
}
