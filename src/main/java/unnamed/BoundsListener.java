/*
 * Single-method callback that receives an ImageSize paired with an android.graphics.Rect.
 */
package unnamed;

import android.graphics.Rect;

public interface BoundsListener {
    void onBoundsChanged(ImageSize size, Rect rect);
}
