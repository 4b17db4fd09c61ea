package unnamed;

import android.graphics.RectF;

/** Rect helpers of the handle tools. */
public final class RectHelper {
    private RectHelper() {
    }

    /** Sets rect to the square of the given half size around (cx, cy): a handle's hit area. */
    public static void setAround(RectF rect, float cx, float cy, float halfSize) {
        rect.set(cx - halfSize, cy - halfSize, cx + halfSize, cy + halfSize);
    }
}
