/*
 * Small bitmap helpers: a numeric plausibility check on a long, an alpha-only mask the size of a
 * source bitmap, and recycling that skips already recycled bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapUtils {
    public static boolean isValidTimestamp(long j) {
        // Returns false for 0, -1, -103 to -100, or any value of five characters or fewer, so
        // 99999 fails and 100000 passes.
        return (j == 0 || j == -1 || (-103 <= j && j < -99) || String.valueOf(j).length() <= 5) ? false : true;
    }

    public static Bitmap createMask(Bitmap bitmap) {
        Bitmap bitmap2;
        try {
            bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
        } catch (OutOfMemoryError e) {
            Logger2.error("SkinToneMask", ArrayHelper.format(bitmap.getWidth(), bitmap.getHeight(), "create mask OOM ", "x"), e);
            // Returns null instead of throwing when the allocation runs out of memory.
            bitmap2 = null;
        }
        return bitmap2;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
