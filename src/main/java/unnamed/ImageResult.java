package unnamed;

import android.graphics.Bitmap;

/**
 * What MediaMetadataUtils.loadScaledBitmap gives back: the decoded bitmap, scaled to the asked
 * size, or none when the size could not be read or the decode failed. code and flag are the values
 * the loader builds its result with.
 */
public final class ImageResult {
    public final int code;
    public final boolean flag;
    public Bitmap bitmap;

    public ImageResult(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }
}
