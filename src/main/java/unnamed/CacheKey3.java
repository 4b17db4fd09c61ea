/*
 * Immutable key holding an id string, two Format values and two ints. Equality compares all five
 * fields, and the hash code is built from the same fields, so equal keys always hash alike.
 */
package unnamed;

import android.text.TextUtils;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

public final class CacheKey3 {
    public final String id;
    public final Format keyA;
    public final Format keyB;
    public final int width;
    public final int height;

    public CacheKey3(String id, Format keyA, Format keyB, int width, int height) {
        Assertions.checkArgument(width == 0 || height == 0);
        if (TextUtils.isEmpty(id)) {
            MultiTaskHelper.throwIllegalArgument();
            throw null;
        }

        this.id = id;
        // Calling getClass on a null reference throws NullPointerException, so this rejects a null
        // keyA before it is stored; the same idiom guards keyB below.
        keyA.getClass();
        this.keyA = keyA;
        keyB.getClass();
        this.keyB = keyB;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (CacheKey3.class == obj.getClass()) {
                CacheKey3 key = (CacheKey3) obj;
                return width == key.width
                        && height == key.height
                        && id.equals(key.id)
                        && keyA.equals(key.keyA)
                        && keyB.equals(key.keyB);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31, and width and height are folded in first: width 2 and height 3 give
        // (529*31+3)*31 = 508462. HashUtils.combine then joins that with id, and keyA and keyB are
        // added with factor 31.
        return keyB.hashCode() + (keyA.hashCode() + HashUtils.combine(((((527 + width) * 31) + height) * 31), 31, id)) * 31;
    }
}
