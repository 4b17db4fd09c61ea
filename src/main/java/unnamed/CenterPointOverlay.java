package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The blur page's centre marker (BlurEffectPresenter.updateCenterPoint): the centre-point icon
 * drawn at the effect's centre, which is given as fractions (0..1) of the preview rect.
 */
public final class CenterPointOverlay {
    public Paint painter;
    public Bitmap bitmap;
    public int width;
    public int height;
    // The preview area the centre fractions refer to, captured when the overlay is built.
    public Rect previewRect;
    public float centerX;
    public float centerY;

    public void draw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled() || previewRect == null) {
            return;
        }
        float x = previewRect.left + previewRect.width() * centerX - width / 2.0F;
        float y = previewRect.top + previewRect.height() * centerY - height / 2.0F;
        canvas.drawBitmap(bitmap, x, y, painter);
    }
}
