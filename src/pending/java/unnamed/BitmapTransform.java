/*
 * Adapts a bitmap-level transformation to the resource-level transform: subclasses implement
 * transformBitmap. transform checks the requested size, borrows Glide's bitmap pool, and wraps any
 * new bitmap in a pooled resource. If the subclass returns the same bitmap, the original resource
 * is returned as is.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

public abstract class BitmapTransform implements Transformation2 {
    public abstract Bitmap transformBitmap(BitmapStore bitmapPool, Bitmap bitmap, int i, int i2);

    @Override
    public final ResourceRef transform(Context context, ResourceRef resource, int i, int i2) {
        if (EmptyChars.isValidSize(i, i2)) {
            BitmapStore glideBitmapPool = Glide.get(context).getBitmapPool();
            Bitmap bitmap = (Bitmap) resource.get();
            // Integer.MIN_VALUE stands for the original size, as the error text's
            // Target.SIZE_ORIGINAL shows; for example, 300 by MIN_VALUE on a 640×480 bitmap asks
            // for 300×480.
            Bitmap transformBitmap = transformBitmap(glideBitmapPool, bitmap, i == Integer.MIN_VALUE ? bitmap.getWidth() : i,
                    i2 == Integer.MIN_VALUE ? bitmap.getHeight() : i2);
            return bitmap.equals(transformBitmap) ? resource : PooledBitmapResource.obtain(glideBitmapPool, transformBitmap);
        }
        // Reached for sizes that isValidSize rejects; null is returned if Checks.fail returns
        // normally.
        Checks.fail(StringConcat.joinIntPair(i, "Cannot apply transformation on width: ", i2, " or height: ",
                " less than or equal to zero and not Target.SIZE_ORIGINAL"));
        return null;
    }
}
