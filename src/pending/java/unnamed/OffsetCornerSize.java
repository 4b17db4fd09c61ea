/*
 * A corner size equal to a delegate's value plus a fixed offset, floored at zero. The constructor
 * flattens nested OffsetCornerSize wrappers into one by summing their offsets, so equality and
 * hashing compare the innermost delegate and the total offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize delegate;
    public final float offset;

    public OffsetCornerSize(float offset, CornerSize cornerSize) {
        float total = offset;
        // For example, offset 2 wrapped around OffsetCornerSize(3, base) ends up as delegate base
        // with offset 5.
        while (cornerSize instanceof OffsetCornerSize) {
            OffsetCornerSize inner = (OffsetCornerSize) cornerSize;
            cornerSize = inner.delegate;
            total += inner.offset;
        }
        this.delegate = cornerSize;
        this.offset = total;
    }

    @Override
    public final float getValue(RectF rectF) {
        // A negative result is clamped; for example, a delegate value of 4 with offset -6 gives 0,
        // not -2.
        return Math.max(0.0F, this.delegate.getValue(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) o;
        if (this.delegate.equals(offsetCornerSize.delegate) && this.offset == offsetCornerSize.offset) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = this.delegate;
        Float valueOf = Float.valueOf(this.offset);
        objArr[1] = valueOf;
        return Arrays.hashCode(objArr);
    }
}
