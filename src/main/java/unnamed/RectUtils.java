package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Rectangle helpers of the sticker handles.
 */
public final class RectUtils {
    private RectUtils() {
    }

    /**
     * The width x height rectangle centred on center.
     */
    public static RectF rectAround(PointF center, float width, float height) {
        float halfWidth = width / 2.0f;
        float halfHeight = height / 2.0f;
        return new RectF(center.x - halfWidth, center.y - halfHeight, center.x + halfWidth, center.y + halfHeight);
    }
}
