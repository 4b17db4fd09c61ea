/*
 * Glide bitmap transformation that returns the bitmap unchanged when it already fits within the
 * target size, and otherwise scales it down through fitCenter. All instances are equal and share
 * one hash and digest key, so caches treat them as interchangeable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import java.security.MessageDigest;

public final class CenterInsideTransformation extends BitmapTransformation {

  /**
   * Key bytes fed to the digest so that cached results of this transformation are kept apart from
   * those of other transformations.
   */
  public static final byte[] ID_BYTES =
      ("com.bumptech.glide.load.resource.bitmap" + ".CenterInside")
          .getBytes(DigestUpdatable.CHARSET);

  @Override
  public final Bitmap transformBitmap(
      BitmapCache pool,
      Bitmap toTransform,
      int outWidth,
      int outHeight) {
    Paint paint = BitmapTransformUtils.DEFAULT_PAINT;
    // Both sides must fit: a 100x50 bitmap with an 80x80 target fails on width and goes to
    // fitCenter.
    if (toTransform.getWidth() <= outWidth && toTransform.getHeight() <= outHeight) {
      Log.isLoggable("TransformationUtils", 2);
      return toTransform;
    }
    Log.isLoggable("TransformationUtils", 2);
    return BitmapTransformUtils.fitCenter(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof CenterInsideTransformation;
  }

  @Override
  public final int hashCode() {
    // The constant hash matches equals, which treats every instance as the same.
    return -670243078;
  }
}
