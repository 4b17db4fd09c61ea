package unnamed;

import android.graphics.RectF;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

/**
 * A CornerSize that returns a value in Pixels that does not depend on the
 * input Shape size.
 */
public final class AbsoluteCornerSize implements CornerSize {

    public final float radius;

    public AbsoluteCornerSize(float f) {
        this.radius = f;
    }

    /**
     * The radius is a fixed pixel value, so the bounds passed in are ignored.
     */
    @Override
    public final float getCornerSize(RectF rectF) {
        return this.radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        // Equality compares radii with float ==.
        return this.radius == ((AbsoluteCornerSize) obj).radius;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
