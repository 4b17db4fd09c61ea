/*
 * Immutable rectangle value with a RectF built once from the same four edges. equals and hashCode
 * use Float.compare and Float.hashCode, so NaN edges match each other while 0.0 and -0.0 do not.
 * The Rect constructor widens integer edges to float.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public final class ViewPort {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final RectF rect;

    public ViewPort(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.rect = new RectF(this.left, this.top, this.right, this.bottom);
    }

    public ViewPort(Rect rect) {
        this(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ViewPort) {
                ViewPort b = (ViewPort) other;
                if (Float.compare(this.left, b.left) == 0 && Float.compare(this.top, b.top) == 0 && Float.compare(this.right, b.right) == 0 && Float.compare(this.bottom, b.bottom) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The edges fold in as left, top, right, bottom with factor 31, so swapping two edges
        // usually changes the hash.
        int result = Float.hashCode(this.left) * 31 + Float.hashCode(this.top);
        result = result * 31 + Float.hashCode(this.right);
        result = result * 31 + Float.hashCode(this.bottom);
        return result;
    }

    @Override
    public final String toString() {
        return "ViewPort(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }
}
