/*
 * Lets a bitmap transformation act on a Drawable resource. The drawable is converted with
 * NetworkUtils.convert, passed to the wrapped transformation, and the result is wrapped in a
 * ConvertedBitmapResource. Digest, equals and hashCode defer to the wrapped transformation, so
 * requireBitmap does not affect identity.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements Transformation2 {
    public final Transformation2 wrapped;
    public final boolean requireBitmap;

    public DrawableBitmapTransformation(Transformation2 transformation, boolean requireBitmap) {
        this.wrapped = transformation;
        this.requireBitmap = requireBitmap;
    }

    @Override
    public ResourceHandle transform(Context context, ResourceHandle resource, int outWidth, int outHeight) {
        final BitmapPoolRef bitmapPool = Glide.get(context).a;
        final Drawable drawableRes = (Drawable) resource.get();
        final ConvertedBitmapResource drawableBitmapResource = NetworkUtils.convert(bitmapPool, drawableRes, outWidth, outHeight);
        if (drawableBitmapResource == null) {
            // When conversion fails the original resource is returned; with requireBitmap set, an
            // IllegalArgumentException "Unable to convert … to a Bitmap" is thrown instead.
            if (!requireBitmap) {
                return resource;
            }
            MultiTaskHelper.throwIllegalArgumentPair("Unable to convert ",
                    drawableRes , " to a Bitmap");
            return null;
        }
        final ResourceHandle transformed = wrapped.transform(context, drawableBitmapResource, outWidth, outHeight);
        // If the wrapped transformation hands back a resource equal to its input, that converted
        // resource is recycled and the original drawable resource is returned.
        if (transformed.equals(drawableBitmapResource)) {
            transformed.recycle();
            return resource;
        }
        final Resources resources = context.getResources();
        return new ConvertedBitmapResource(resources, transformed);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.wrapped.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DrawableBitmapTransformation)) {
            return false;
        }
        final DrawableBitmapTransformation otherTransform = (DrawableBitmapTransformation) obj;
        return this.wrapped.equals(otherTransform.wrapped);
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
