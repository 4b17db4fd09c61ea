package unnamed;

import android.graphics.Rect;

/**
 * Tells whether a touch at preview point (x, y) within limitRect lands on the item's opaque
 * pixels (TouchControlView.setCheckTouchPositionListener).
 */
public interface CheckTouchListener {
    boolean isOpaqueHit(Rect limitRect, float x, float y);
}
