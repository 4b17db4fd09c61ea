/*
 * Applies a wrapped bitmap transformation to a GifFrameDrawable's first frame, stores the result
 * on its frame loader, and returns the original resource. Equality, hash and digest all come from
 * the wrapped transformation, so two wrappers around equal transformations count as the same.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class PooledBitmapTransformation implements Transformation2 {
    public final Transformation2 wrapped;

    public PooledBitmapTransformation(Transformation2 transformation2) {
        AppFileUtils.checkNotNullWithMessage(transformation2, "Argument must not be null");
        this.wrapped = transformation2;
    }

    @Override
    public final cx5 transform(Context context, cx5 resource, int i, int i2) {
        GifFrameDrawable drawable = (GifFrameDrawable) resource.get();
        PoolHandle pool = com.bumptech.glide.Glide.get(context).a;
        Bitmap bitmap = drawable.state.loader.firstFrame;
        PooledBitmapResource bitmapResource = new PooledBitmapResource(pool, bitmap);
        cx5 transformed = this.wrapped.transform(context, bitmapResource, i, i2);
        // The temporary pool-backed resource is recycled only when the wrapped transformation
        // returned a different resource, so a result that passes the input through is not
        // recycled.
        if (bitmapResource != transformed) {
            bitmapResource.recycle();
        }
        drawable.state.loader.setTransformation(this.wrapped, (Bitmap) transformed.get());
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.wrapped.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PooledBitmapTransformation) {
            return this.wrapped.equals(((PooledBitmapTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
