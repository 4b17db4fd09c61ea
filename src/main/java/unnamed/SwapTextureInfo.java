/*
 * Pairs a bitmap-backed Canvas with a TextureInfo. resize swaps in a new bitmap when the size
 * changes. drawTo lets a DrawTarget paint on the canvas and then loads the bitmap into the
 * texture. canvas must be set before resize, which points it at each new bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bramerel.baseutils.utils.ImageUtils;

public final class SwapTextureInfo {
    public Canvas canvas;
    public Context context;
    public int height;
    public Bitmap bitmap;
    public TextureInfo texture;
    public int width;

    public final void drawTo(DrawTarget drawTarget) {
        drawTarget.draw(this.canvas);
        this.texture.loadBitmap(this.bitmap);
    }

    public final void resize(int newWidth, int newHeight) {
        if (!(newWidth == this.width && newHeight == this.height)) {
            if (ImageUtils.isBitmapValid(this.bitmap)) {
                ImageUtils.recycleBitmap(this.bitmap);
            }
            try {
                this.bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError error) {
                Logger2.error("TextStickerSwapTextureInfo", "OutOfMemoryError");
                System.gc();
                // On an out-of-memory error it retries at half size, so 1000x600 becomes 500x300,
                // but width and height still record the requested size. A second failure
                // propagates to the caller.
                this.bitmap = Bitmap.createBitmap(newWidth / 2, newHeight / 2, Bitmap.Config.ARGB_8888);
            }
            this.canvas.setBitmap(this.bitmap);
        }
        this.width = newWidth;
        this.height = newHeight;
    }
}
