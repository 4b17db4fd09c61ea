package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image sticker on the photo: a sticker picked from the sticker panel (sourcePath), the user's
 * own cut-out (isCustom) or the doodle layer (isDoodle, drawn from its bitmap at a fixed
 * position).
 */
public class BitmapHolder extends StickerItem {
    public String sourcePath;
    /** Width over height of the sticker's image. */
    public float aspectRatio;
    public boolean isDoodle;
    public boolean isCustom;
    /** Left out of the sticker tool's own list (ImageStickerPresenter). */
    public boolean excluded;
    public boolean fixedPosition;
    public boolean altMode;
    public transient Bitmap bitmap;
    public transient long bitmapTime;
    public transient boolean valid;

    public BitmapHolder(Context context) {
        super(context);
    }

    /** Draws the image into the items' canvas buffer at its place (OverlayRenderer's image sticker, type 3). */
    @Override
    public void drawFrame(SwapTextureInfo buffer, CanvasResources resources, float scale) {
        buffer.drawTo(new OverlayRenderer(this, getMatrix(), scale, resources, 3));
    }

    @Override
    public BitmapHolder clone() {
        return (BitmapHolder) super.clone();
    }
}
