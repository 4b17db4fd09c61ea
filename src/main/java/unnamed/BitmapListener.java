package unnamed;

import android.graphics.Bitmap;

/**
 * Receives each frame the doodle view renders (DoodleView.onBitmapChangeListener).
 */
public interface BitmapListener {
    void accept(Bitmap bitmap);
}
