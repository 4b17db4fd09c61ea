package unnamed;

import android.graphics.Bitmap;

/**
 * Receives a bitmap read back from the renderer (a capture of the preview), or null when there
 * was no frame to read.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
