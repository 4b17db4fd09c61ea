package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The blur page's centre marker (BlurEffectPresenter.updateCenterPoint): the centre-point icon
 * drawn at the effect's centre, which is given as its offset from the preview rect's middle, in
 * fractions (-0.5..0.5) of the rect (EditGestureListener keeps it in that range).
 */
public final class CenterPointOverlay {
    public Paint painter;
    public Bitmap bitmap;
    public int width;
    public int height;
    // The preview area the centre offsets refer to, captured when the overlay is built.
    public Rect previewRect;
    public float centerX;
    public float centerY;

    public void draw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled() || previewRect == null) {
            return;
        }
        float x = previewRect.left + previewRect.width() * (0.5F + centerX) - width / 2.0F;
        float y = previewRect.top + previewRect.height() * (0.5F + centerY) - height / 2.0F;
        canvas.drawBitmap(bitmap, x, y, painter);
    }
}
