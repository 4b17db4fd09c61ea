package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;

/**
 * Draws one collage mask path, filled and opaque, into a bitmap of the preview port's size, so
 * that a touch can be tested against the mask's alpha. The path is placed as PathMaskLayer places
 * it: 0..100 units stretched over the port when adaptive, else fitted into a centred square, then
 * scaled about the port's centre.
 */
public final class MaskBitmapHelper {
    public final Context context;
    public final int kind;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    public Bitmap bitmap;
    public Canvas canvas;
    public int width;
    public int height;

    public MaskBitmapHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(0xFFFFFFFF);
    }

    /**
     * A new size drops the old bitmap; the next renderMask makes one of the new size.
     */
    public final void setSize(int width, int height) {
        if (this.width == width && this.height == height) {
            return;
        }
        this.width = width;
        this.height = height;
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    /**
     * Returns the shared bitmap, cleared, with the path drawn in; a null path leaves it empty.
     */
    public final Bitmap renderMask(Path path, boolean adaptive, float scale) {
        int w = Math.max(this.width, 1);
        int h = Math.max(this.height, 1);
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(this.bitmap);
        }
        this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (path == null) {
            return this.bitmap;
        }
        float scaleX = w / 100.0f;
        float scaleY = h / 100.0f;
        float offsetX = 0.0f;
        float offsetY = 0.0f;
        if (!adaptive) {
            int side = Math.min(w, h);
            scaleX = side / 100.0f;
            scaleY = side / 100.0f;
            offsetX = (w - side) / 2.0f;
            offsetY = (h - side) / 2.0f;
        }
        this.matrix.reset();
        this.matrix.postScale(scaleX, scaleY);
        this.matrix.postTranslate(offsetX, offsetY);
        if (scale != 0.0f && scale != 1.0f) {
            this.matrix.postScale(scale, scale, w / 2.0f, h / 2.0f);
        }
        Path placed = new Path(path);
        placed.transform(this.matrix);
        this.canvas.drawPath(placed, this.paint);
        return this.bitmap;
    }
}
