/*
 * Declares the callbacks for a canvas item: drawing into a SnapHelper target, setting translation,
 * scale, rotation, position, alpha, bitmap and enabled state, and testing whether a point lies
 * inside a Rect.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

public interface CanvasCallback {
    default void onReset() {}

    float getAlpha(boolean erasing);

    void drawContent(SnapHelper target, ImageSize imageSize, Rect rect);

    void setTranslation(float translateX, float translateY, boolean withAnchor);

    void setScaleWithAnimation(float scale, boolean animate);

    void setRotation(boolean withAnchor, float rotation);

    void setEnabledState(boolean enabled);

    void setBitmap(Bitmap bitmap);

    void setPosition(boolean isDragging, float x, float y);

    boolean isDragging();

    /**
     * Returns false by default, so implementers that never animate need not override it.
     */
    default boolean isAnimating() {
        return false;
    }

    boolean isInside(Rect rect, float x, float y);

    default void onItemsUpdated(List items) {}
}
