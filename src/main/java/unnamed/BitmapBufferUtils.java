package unnamed;

import android.graphics.Bitmap;

/**
 * Hands the JPEG writer a bitmap in ARGB_8888, the pixel layout it reads; a bitmap in another
 * layout is copied into one.
 */
public final class BitmapBufferUtils {
    public static Bitmap bitmapToBuffer(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
