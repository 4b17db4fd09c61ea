package unnamed;

import android.graphics.Bitmap;

/** Told when the remove brush's mask bitmap changes, so the preview can follow it. */
public interface MaskPreviewListener {
    void onMaskChanged(Bitmap maskBitmap);
}
