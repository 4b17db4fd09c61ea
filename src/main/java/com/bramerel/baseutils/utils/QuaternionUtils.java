// Stand-in for bitmap-cache internals that DispatchingFunction case 4 names; nothing in the app creates that case.
package com.bramerel.baseutils.utils;

import android.graphics.Bitmap;

public final class QuaternionUtils {
    private QuaternionUtils() {
    }

    /** Releases the bitmap of an evicted cache entry. */
    public static void init(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
