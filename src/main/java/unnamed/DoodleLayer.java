/*
 * Draws one doodle layer onto a canvas, taking the first case that applies. When hidden, it clears
 * the canvas. Otherwise it draws the bitmap cached in ImageCache under cacheKey, else its own
 * bitmap, else its brush. With none of these, nothing is drawn.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;

import com.bramerel.baseutils.cache.ImageCache;

public final class DoodleLayer {

    public static final Paint paint = new Paint();
    public BaseBrush drawer;
    public Bitmap bitmap;
    public String cacheKey;
    public boolean hidden;
    public boolean persistent;

    static {
        // SRC mode makes drawn pixels, alpha included, replace what is already on the canvas
        // instead of blending with it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    public DoodleLayer(Bitmap bitmap, boolean hidden, boolean persistent) {
        this.bitmap = bitmap;
        this.hidden = hidden;
        this.persistent = persistent;
        // nanoTime gives each layer built this way its own key; the no-argument constructor leaves
        // cacheKey null.
        this.cacheKey = "Doodle-" + System.nanoTime();
    }

    public DoodleLayer() {
    }

    public final void draw(Canvas canvas) {
        if (hidden) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            return;
        }
        BitmapDrawable drawable = ImageCache.getInstance().get(cacheKey);
        if (drawable == null || drawable.getBitmap() == null) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                return;
            }
            BaseBrush layer = drawer;
            if (layer != null) {
                layer.draw(canvas);
                return;
            }
            return;
        }
        canvas.drawBitmap(drawable.getBitmap(), 0.0f, 0.0f, paint);
    }
}
