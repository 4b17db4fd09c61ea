package unnamed;

import android.graphics.Bitmap;

/**
 * Tells whether a bitmap has see-through pixels, looking at every step-th pixel of every step-th
 * row (BodyAdjustPresenter saves such a picture as PNG, any other as JPEG).
 */
public final class BitmapAlphaChecker {
    public final int step;

    public BitmapAlphaChecker(int step) {
        this.step = Math.max(1, step);
    }

    public final boolean hasAlpha(Bitmap bitmap) {
        if (bitmap == null || !bitmap.hasAlpha()) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        for (int y = 0; y < height; y += step) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x += step) {
                if ((row[x] >>> 24) != 0xFF) {
                    return true;
                }
            }
        }
        return false;
    }
}
