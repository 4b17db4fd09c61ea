package unnamed;

import android.graphics.Bitmap;

/** Takes a rendered picture (SaveBitmapObserver kind 1 saves it; null when nothing could be drawn). */
public interface BitmapConsumer {
    void apply(Bitmap bitmap);
}
