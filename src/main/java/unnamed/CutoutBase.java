package unnamed;

import android.graphics.Bitmap;

/**
 * Base of the cutout editors (CutoutEditor extends it): the edit view's gestures on the cutout
 * page (EditGestureListener kind 2).
 */
public interface CutoutBase {
    void setMaskBitmap(Bitmap bitmap);

    /** Scales by a factor (multiplied into the current scale). */
    void scale(float scale);

    /** Turns to the given angle, degrees. */
    void rotate(float rotation);

    void translate(float dx, float dy);

    /** Puts the picture back to its fitted place, unscaled and unturned. */
    void resetTransform();
}
