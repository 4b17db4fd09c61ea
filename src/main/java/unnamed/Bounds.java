/*
 * A RectF subtype for handle touch areas, built from left, top, right and bottom edges.
 */
package unnamed;

import android.graphics.RectF;

/** A handle's touch area. */
public class Bounds extends RectF {
    public Bounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
