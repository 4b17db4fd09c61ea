package unnamed;

import android.graphics.Bitmap;
import java.util.List;

/** Draws the remove brush's paths into a mask bitmap (RemoveFragment.clearMaskData). */
public interface MaskRenderer {
    void setPaths(List paths);

    Bitmap getMaskBitmap();
}
