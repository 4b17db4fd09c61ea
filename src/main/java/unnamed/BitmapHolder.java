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

    @Override
    public BitmapHolder clone() {
        return (BitmapHolder) super.clone();
    }
}
