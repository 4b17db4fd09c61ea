package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bramerel.baseutils.utils.ImageUtils;

/**
 * A canvas over a bitmap of the frame's size, with the paint, matrix and texture the renderers
 * use to draw paths and handles on the CPU and upload them. ImageRenderer builds one and shares
 * it.
 */
public final class CanvasState {
    public Context context;
    public Canvas canvas;
    public Bitmap bitmap;
    public Paint paint;
    public Matrix matrix;
    public TextureInfo texture;
    public int width;
    public int height;

    /**
     * Makes a new bitmap only when the size changes; on OutOfMemoryError it tries half the size
     * once, while width and height keep the size asked for.
     */
    public final void resize(int newWidth, int newHeight) {
        if (newWidth != this.width || newHeight != this.height || this.bitmap == null) {
            if (ImageUtils.isBitmapValid(this.bitmap)) {
                ImageUtils.recycleBitmap(this.bitmap);
            }
            try {
                this.bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError error) {
                System.gc();
                this.bitmap = Bitmap.createBitmap(newWidth / 2, newHeight / 2, Bitmap.Config.ARGB_8888);
            }
            this.canvas.setBitmap(this.bitmap);
        }
        this.width = newWidth;
        this.height = newHeight;
    }
}
