/*
 * Static helpers for decoding, sizing, rotating, copying and saving Android bitmaps.
 * loadBitmapToFitContainer shows the usual path: a bounds-only decode, a sample size from
 * calcSampleSize, a full decode through loadBitmap2 that doubles inSampleSize after each
 * OutOfMemoryError, then an optional EXIF-based rotation through createBitmap(Bitmap, int).
 * Allocation mostly goes through createBitmap(int, int, Config), which returns null rather than
 * throwing. createBitmapWithScale and postRotateMirrorBitmap recycle their input when they return
 * a different bitmap, so callers must not reuse the argument afterwards. The class holds no
 * mutable state, but the Options passed to the load methods are changed in place.
 */
package com.android.torsavia.pallet.util;

import common.KeyLoader;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
   private static final String TAG = "ImageUtils";

   /**
    * The context is not used; the call is the same as the four-argument overload.
    */
   public static int calcSampleSize(Context context, int reqWidth, int reqHeight, int width, int height) {
      return calcSampleSize(reqWidth, reqHeight, width, height);
   }

   /**
    * Doubles the sample size while either half side, divided by it, still reaches the requested
    * side. Example: a request of 1920x1920 for a 4000x3000 image gives half sides 2000 and 1500;
    * at 1 the 2000 reaches 1920, so it doubles to 2, where 1000 and 750 both fall short, giving 2.
    * Non-positive requests give 1.
    */
   public static int calcSampleSize(int reqWidth, int reqHeight, int width, int height) {
      if (reqWidth > 0 && reqHeight > 0) {
         int sampleSize = 1;
         if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            // width is halved here and used as the half width
            for(width /= 2; halfHeight / sampleSize >= reqHeight || width / sampleSize >= reqWidth; sampleSize *= 2) {
               ;
            }
         }

         return sampleSize;
      } else {
         return 1;
      }
   }

   /**
    * Unlike calcSampleSize, compares the full sides and doubles until both fit within the request,
    * so the result can shrink the image below it. Example: a 450x300 source for 100x100 goes 1, 2,
    * 4 and stops at 8, where 56 and 37 fit.
    */
   public static int calcSampleSize2(int reqWidth, int reqHeight, int width, int height) {
      if (reqWidth > 0 && reqHeight > 0) {
         int sampleSize = 1;
         if (height > reqHeight || width > reqWidth) {
            while(height / sampleSize > reqHeight || width / sampleSize > reqWidth) {
               sampleSize *= 2;
            }
         }

         return sampleSize;
      } else {
         return 1;
      }
   }

   /**
    * Finds the bounding box of pixels with alpha above 50 and returns it in source pixels as
    * {left, top, right, bottom}, each edge widened outward by up to 25 pixels while staying inside
    * the image. Scanning a copy scaled to 20% cuts the getPixel calls to about a twenty-fifth.
    * Returns null when no pixel is visible, or when the box spans fewer than 2 scaled pixels in
    * both width and height.
    */
   public static int[] calculateBmpPosition(Bitmap bitmap) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Matrix matrix = new Matrix();
      matrix.postScale(0.2F, 0.2F);
      Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
      int scaledWidth = scaled.getWidth();
      int scaledHeight = scaled.getHeight();

      // first column containing a visible pixel
      int left = -1;
      // Scans columns left to right and stops at the first hit; finding nothing here means the
      // whole image is transparent, so the other three scans are skipped.
      for(int x = 0; x < scaledWidth; ++x) {
         for(int y = 0; y < scaledHeight; ++y) {
            if (Color.alpha(scaled.getPixel(x, y)) > 50) {
               left = x;
               break;
            }
         }

         if (left != -1) {
            break;
         }
      }

      if (left == -1) {
         return null;
      }

      // first row containing a visible pixel
      int top = -1;
      for(int y = 0; y < scaledHeight; ++y) {
         for(int x = 0; x < scaledWidth; ++x) {
            if (Color.alpha(scaled.getPixel(x, y)) > 50) {
               top = y;
               break;
            }
         }

         if (top != -1) {
            break;
         }
      }

      // last column containing a visible pixel
      int lastX = scaledWidth - 1;
      int right = -1;
      for(int x = lastX; x >= 0; --x) {
         for(int y = 0; y < scaledHeight; ++y) {
            if (Color.alpha(scaled.getPixel(x, y)) > 50) {
               right = x;
               break;
            }
         }

         if (right != -1) {
            break;
         }
      }

      // last row containing a visible pixel
      int lastY = scaledHeight - 1;
      int bottom = -1;
      for(int y = lastY; y >= 0; --y) {
         for(int x = 0; x < scaledWidth; ++x) {
            if (Color.alpha(scaled.getPixel(x, y)) > 50) {
               bottom = y;
               break;
            }
         }

         if (bottom != -1) {
            break;
         }
      }

      if (right - left < 2 && bottom - top < 2) {
         return null;
      }

      int[] position = new int[4];
      float widthF = (float)width;
      float heightF = (float)height;
      // Scaled coordinates map back by proportion; right and bottom divide by the last index
      // rather than the count so the last scaled pixel maps to the full width or height, and
      // Math.max keeps a one-pixel scaled side from dividing by zero. Example: left 10 of 100
      // scaled columns in a 500-wide image gives 50, which getExcessSize moves to 25.
      position[0] = getExcessSize((int)((float)left * 1.0F / (float)scaledWidth * widthF), 25);
      position[1] = getExcessSize((int)((float)top * 1.0F / (float)scaledHeight * heightF), 25);
      position[2] = getExcessSize2((int)((float)right * 1.0F / (float)Math.max(lastX, 1) * widthF), 25, width);
      position[3] = getExcessSize2((int)((float)bottom * 1.0F / (float)Math.max(lastY, 1) * heightF), 25, height);
      return position;
   }

   /**
    * Rescales a value proportionally from one range to another: 50 out of 100 becomes 200 out of
    * 400.
    */
   public static float calculateSaveMaskScale(float value, float from, float to) {
      return to * value / from;
   }

   /**
    * Picks a sample size from two limits: lowerBound is the smallest factor that keeps the pixel
    * count at or under maxNumOfPixels, and upperBound the largest that keeps both sides at least
    * minSideLength; -1 disables either limit. When they conflict the pixel limit wins. Example:
    * 4000x3000 with a one-million-pixel cap and no side limit gives ceil(sqrt(12)) = 4.
    */
   private static int computeInitialSampleSize(Options options, int minSideLength, int maxNumOfPixels) {
      double width = (double)options.outWidth;
      double height = (double)options.outHeight;
      int lowerBound;
      if (maxNumOfPixels == -1) {
         lowerBound = 1;
      } else {
         lowerBound = (int)Math.ceil(Math.sqrt(width * height / (double)maxNumOfPixels));
      }

      int upperBound;
      if (minSideLength == -1) {
         upperBound = 128;
      } else {
         upperBound = (int)Math.min(Math.floor(width / (double)minSideLength), Math.floor(height / (double)minSideLength));
      }

      if (upperBound < lowerBound) {
         return lowerBound;
      } else if (maxNumOfPixels == -1 && minSideLength == -1) {
         return 1;
      } else if (minSideLength == -1) {
         return lowerBound;
      } else {
         return upperBound;
      }
   }

   /**
    * Rounds the initial size up to a power of two when it is at most 8, and up to a multiple of 8
    * above that: 3 becomes 4, 12 becomes 16. Values at or below 1 give 1.
    */
   public static int computeSampleSize(Options options, int minSideLength, int maxNumOfPixels) {
      int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
      if (initialSize <= 8) {
         int roundedSize;
         for(roundedSize = 1; roundedSize < initialSize; roundedSize <<= 1) {
            ;
         }

         initialSize = roundedSize;
      } else {
         initialSize = (initialSize + 7) / 8 * 8;
      }

      return initialSize;
   }

   /**
    * Returns the drawable's own bitmap, not a copy, when its config is ARGB_8888 or RGB_565.
    * Otherwise renders the drawable at its intrinsic size into a new bitmap, choosing RGB_565 when
    * getOpacity reports PixelFormat.OPAQUE (-1) and ARGB_8888 for any other opacity so
    * transparency survives. The bounds are set before drawing because a drawable draws into its
    * bounds.
    */
   public static Bitmap copy(BitmapDrawable drawable) {
      Bitmap bitmap = drawable.getBitmap();
      Config config = bitmap.getConfig();
      if (config != null && (TextUtils.equals(Config.ARGB_8888.name(), config.name()) || TextUtils.equals(Config.RGB_565.name(), config.name()))) {
         return bitmap;
      } else {
         int intrinsicWidth = drawable.getIntrinsicWidth();
         int intrinsicHeight = drawable.getIntrinsicHeight();
         Config newConfig;
         if (drawable.getOpacity() != -1) {
            newConfig = Config.ARGB_8888;
         } else {
            newConfig = Config.RGB_565;
         }

         bitmap = createBitmap(intrinsicWidth, intrinsicHeight, newConfig);
         Canvas canvas = new Canvas(bitmap);
         drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
         drawable.draw(canvas);
         return bitmap;
      }
   }

   /**
    * Redraws into a new ARGB_8888 bitmap only when the config is null or something other than
    * ARGB_8888 and RGB_565; a bitmap already in one of those, an invalid bitmap, or a failed
    * allocation all return the argument itself, so callers should compare identities before
    * recycling.
    */
   public static Bitmap copyIfNecessary(Bitmap bitmap) {
      boolean condition;
      if (isBitmapValid(bitmap)) {
         condition = true;
      } else {
         condition = false;
      }

      if (condition) {
         Config config = bitmap.getConfig();
         if (config == null) {
            condition = true;
         } else {
            if (!TextUtils.equals(Config.ARGB_8888.name(), config.name()) && !TextUtils.equals(Config.RGB_565.name(), config.name())) {
               condition = true;
            } else {
               condition = false;
            }
         }

         if (!condition) {
            return bitmap;
         } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            RectF dstRect = new RectF(0.0F, 0.0F, (float)width, (float)height);
            Bitmap copied = createBitmap(width, height, Config.ARGB_8888);
            boolean created;
            if (copied != null) {
               created = true;
            } else {
               created = false;
            }

            if (created) {
               Canvas canvas = new Canvas(copied);
               canvas.drawBitmap(bitmap, (Rect)null, dstRect, (Paint)null);
               return copied;
            } else {
               return bitmap;
            }
         }
      } else {
         return bitmap;
      }
   }

   /**
    * Tries the allocation up to three times, requesting garbage collection twice before each
    * retry, and returns null instead of throwing when all attempts fail. Catching Throwable also
    * turns other failures, such as non-positive dimensions, into null.
    */
   public static Bitmap createBitmap(int width, int height, Config config) {
      Bitmap lastAttempt = null;

      Bitmap bitmap;
      try {
         bitmap = Bitmap.createBitmap(width, height, config);
      } catch (Throwable e) {
         bitmap = null;
      }

      if (bitmap != null) {
         return bitmap;
      } else {
         System.gc();
         System.gc();

         Bitmap retry;
         try {
            retry = Bitmap.createBitmap(width, height, config);
         } catch (Throwable e) {
            retry = null;
         }

         bitmap = retry;
         if (retry != null) {
            return bitmap;
         } else {
            System.gc();
            System.gc();

            try {
               lastAttempt = Bitmap.createBitmap(width, height, config);
            } catch (Throwable e) {
               ;
            }

            bitmap = lastAttempt;
            return bitmap;
         }
      }
   }

   /**
    * Rotates about the image centre by any multiple of 90 degrees, negative ones included; other
    * angles and a null bitmap give null. Example: a 400x300 image turned 90 degrees is moved so
    * its centre sits at the origin, rotated, then moved to the centre of a 300x400 output.
    */
   public static Bitmap createBitmap(Bitmap bitmap, int degrees) {
      if (bitmap != null && degrees % 90 == 0) {
         int newWidth;
         int newHeight;
         if (degrees % 180 != 0) {
            newWidth = bitmap.getHeight();
            newHeight = bitmap.getWidth();
         } else {
            newWidth = bitmap.getWidth();
            newHeight = bitmap.getHeight();
         }

         Matrix matrix = new Matrix();
         matrix.postTranslate((float)(-bitmap.getWidth()) / 2.0F, (float)(-bitmap.getHeight()) / 2.0F);
         matrix.postRotate((float)degrees);
         matrix.postTranslate((float)newWidth / 2.0F, (float)newHeight / 2.0F);
         return createBitmapWithMatrix(bitmap, matrix);
      } else {
         return null;
      }
   }

   public static Bitmap createBitmap(Bitmap bitmap, Matrix matrix) {
      return createBitmapWithMatrix(bitmap, matrix);
   }

   /**
    * With a non-identity matrix, sizes the output to the matrix-mapped bounds of the source and
    * shifts the canvas by the mapped top-left, so content mapped to negative coordinates still
    * lands inside the output; if that allocation fails, the source is returned unchanged. With a
    * null or identity matrix it makes a plain copy straight through Bitmap.createBitmap, which can
    * throw on failure.
    */
   public static Bitmap createBitmapWithMatrix(Bitmap bitmap, Matrix matrix) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Rect srcRect = new Rect(0, 0, width, height);
      RectF dstRect = new RectF(0.0F, 0.0F, (float)width, (float)height);
      Config config = bitmap.getConfig();
      // anything other than ARGB_8888 or RGB_565 is drawn as RGB_565
      if (config != Config.ARGB_8888 && config != Config.RGB_565) {
         config = Config.RGB_565;
      }

      Bitmap result;
      if (matrix != null && !matrix.isIdentity()) {
         RectF mappedRect = new RectF();
         matrix.mapRect(mappedRect, dstRect);
         result = createBitmap(Math.round(mappedRect.width()), Math.round(mappedRect.height()), config);
         if (result == null) {
            return bitmap;
         }

         Canvas canvas = new Canvas(result);
         canvas.translate(-mappedRect.left, -mappedRect.top);
         canvas.concat(matrix);
         // Paint flag 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG to smooth transformed
         // edges and pixels.
         canvas.drawBitmap(bitmap, srcRect, dstRect, new Paint(3));
      } else {
         result = Bitmap.createBitmap(width, height, config);
         new Canvas(result).drawBitmap(bitmap, srcRect, dstRect, (Paint)null);
      }

      return result;
   }

   /**
    * The caller picks the output size; anything the matrix maps outside width by height is cut
    * off, and the output keeps the source config.
    */
   public static Bitmap createBitmapWithMatrix(Bitmap bitmap, Matrix matrix, int width, int height) {
      Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
      Canvas canvas = new Canvas(result);
      canvas.drawBitmap(bitmap, matrix, (Paint)null);
      return result;
   }

   /**
    * Draws the bitmap scaled by the factors into a new ARGB_8888 bitmap whose sizes are truncated
    * toward zero: 101x50 at 0.5 gives 50x25. On success the input is recycled; if allocation
    * fails, null is returned and the input stays untouched.
    */
   public static Bitmap createBitmapWithScale(Bitmap bitmap, float scaleX, float scaleY) {
      Bitmap result = createBitmap((int)((float)bitmap.getWidth() * scaleX), (int)((float)bitmap.getHeight() * scaleY), Config.ARGB_8888);
      boolean failed;
      if (result == null) {
         failed = true;
      } else {
         failed = false;
      }

      if (failed) {
         return null;
      } else {
         Canvas canvas = new Canvas(result);
         Matrix matrix = new Matrix();
         matrix.postScale(scaleX, scaleY);
         // The draw filter adds ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG to every draw on this
         // canvas, on top of the paint's own settings.
         canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         paint.setFilterBitmap(true);
         canvas.drawBitmap(bitmap, matrix, paint);
         bitmap.recycle();
         return result;
      }
   }

   /**
    * Scales uniformly by the larger of the two ratios so the image covers the target, then centres
    * it, cropping the overflow on one axis. Example: 200x100 into 100x100 uses scale 1 and shifts
    * by -50 on x, keeping the middle square. Returns null for an invalid input or when allocation
    * throws.
    */
   public static Bitmap cropCenterRectBmp(Bitmap bitmap, int width, int height, Config config) {
      if (!isBitmapValid(bitmap)) {
         return null;
      } else {
         Bitmap result = null;
         float scaleX = (float)width / (float)bitmap.getWidth();
         float scaleY = (float)height / (float)bitmap.getHeight();

         try {
            result = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(result);
            Matrix matrix = new Matrix();
            matrix.postScale(Math.max(scaleX, scaleY), Math.max(scaleX, scaleY));
            matrix.postTranslate(((float)width - (float)bitmap.getWidth() * Math.max(scaleX, scaleY)) / 2.0F, ((float)height - (float)bitmap.getHeight() * Math.max(scaleX, scaleY)) / 2.0F);
            canvas.drawBitmap(bitmap, matrix, new Paint(3));
         } catch (Throwable e) {
            ;
         }

         return result;
      }
   }

   /**
    * A null array raises NullPointerException at data.length, which is caught like out-of-memory
    * and security failures and gives null.
    */
   public static Bitmap decodeByteArray(byte[] data, Options options) {
      try {
         return BitmapFactory.decodeByteArray(data, 0, data.length, options);
      } catch (OutOfMemoryError | SecurityException | NullPointerException e) {
         return null;
      }
   }

   /**
    * Catching Throwable turns every decode failure, OutOfMemoryError included, into null.
    */
   public static Bitmap decodeResource(Resources resources, int id) {
      try {
         return BitmapFactory.decodeResource(resources, id);
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Decodes in two passes: the first only reads dimensions into options, which computeSampleSize
    * then uses to set inSampleSize for the second. The resource is opened again because the first
    * decode has consumed its stream. Unlike the other decodeResource overloads, failures here are
    * not caught.
    */
   public static Bitmap decodeResource(Resources resources, int id, int minSideLength, int maxNumOfPixels) {
      Options options = new Options();
      options.inJustDecodeBounds = true;
      options.inPurgeable = true;
      options.inInputShareable = true;
      options.inPreferredConfig = Config.ARGB_8888;
      InputStream boundsStream = resources.openRawResource(id);
      BitmapFactory.decodeStream(boundsStream, (Rect)null, options);

      try {
         boundsStream.close();
      } catch (IOException e) {
         ;
      }

      InputStream stream = resources.openRawResource(id);
      options.inJustDecodeBounds = false;
      options.inSampleSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
      Bitmap bitmap = BitmapFactory.decodeStream(stream, (Rect)null, options);

      try {
         stream.close();
      } catch (IOException e) {
         ;
      }

      return bitmap;
   }

   public static Bitmap decodeResource(Resources resources, int id, Options options) {
      try {
         return BitmapFactory.decodeResource(resources, id, options);
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Tries margin, then margin minus 5 and so on while above zero, and subtracts the first step
    * that leaves the value positive; if none does, the value is kept. Example: 12 with margin 25
    * fails at 25, 20 and 15 and becomes 2.
    */
   private static int getExcessSize(int value, int margin) {
      int step;
      for(step = margin; step > 0; step -= 5) {
         margin = value - step;
         if (margin > 0) {
            return margin;
         }
      }

      return value;
   }

   /**
    * Mirror of getExcessSize for right and bottom edges: adds the first step that keeps the value
    * strictly below limit. Example: 990 with limit 1000 rejects 25, 20, 15 and 10 and becomes 995.
    */
   private static int getExcessSize2(int value, int margin, int limit) {
      int step;
      for(step = margin; step > 0; step -= 5) {
         margin = value + step;
         if (margin < limit) {
            return margin;
         }
      }

      return value;
   }

   /**
    * Reads the EXIF Orientation tag and converts it to the clockwise rotation that shows the image
    * upright: orientations 3, 6 and 8 give 180, 90 and 270, while a missing tag, any other value
    * such as the mirrored ones, or a failure to open or parse gives 0.
    */
   public static int getExifRotate(Context context, Uri uri) {
      InputStream stream = null;
      int orientation;

      try {
         stream = context.getContentResolver().openInputStream(uri);
         orientation = (new ExifInterface(stream)).getAttributeInt("Orientation", 1);
      } catch (Throwable e) {
         KeyLoader.closeQuietly(stream);
         return 0;
      }

      int rotation;
      if (orientation == 3) {
         rotation = 180;
      } else if (orientation == 6) {
         rotation = 90;
      } else if (orientation == 8) {
         rotation = 270;
      } else {
         rotation = 0;
      }

      KeyLoader.closeQuietly(stream);
      return rotation;
   }

   /**
    * Same mapping as the Uri overload, reading from a file path; the context is not used.
    */
   public static int getExifRotate(Context context, String path) {
      InputStream stream = null;
      int orientation;

      try {
         stream = new FileInputStream(path);
         orientation = (new ExifInterface(stream)).getAttributeInt("Orientation", 1);
      } catch (Throwable e) {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException closeError) {
               ;
            }
         }

         return 0;
      }

      int rotation;
      if (orientation == 3) {
         rotation = 180;
      } else if (orientation == 6) {
         rotation = 90;
      } else if (orientation == 8) {
         rotation = 270;
      } else {
         rotation = 0;
      }

      try {
         stream.close();
      } catch (IOException e) {
         ;
      }

      return rotation;
   }

   /**
    * Only a BitmapDrawable counts, and only when its bitmap passes isBitmapValid.
    */
   public static boolean isBitmapDrawableValid(Drawable drawable) {
      if (!(drawable instanceof BitmapDrawable)) {
         return false;
      } else {
         return isBitmapValid(((BitmapDrawable)drawable).getBitmap());
      }
   }

   /**
    * Valid means present, not recycled, and with positive width and height.
    */
   public static boolean isBitmapValid(Bitmap bitmap) {
      return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
   }

   /**
    * First decodes through a file descriptor; any failure there, OutOfMemoryError included, is
    * swallowed and the Uri is decoded again from an input stream. On that second try an
    * OutOfMemoryError is rethrown so loadBitmap2 can retry with a larger sample size, while other
    * failures give null. With inJustDecodeBounds set, both decodes return null, so both run and
    * fill the options.
    */
   public static Bitmap loadBitmap(Context context, Uri uri, Options options) {
      Bitmap bitmap = null;
      AssetFileDescriptor descriptor = null;

      try {
         descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
         bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), (Rect)null, options);
      } catch (Throwable e) {
         // fall back to decoding from a stream below
      } finally {
         KeyLoader.closeQuietly(descriptor);
      }

      if (bitmap != null) {
         return bitmap;
      } else {
         InputStream stream = null;

         try {
            stream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(stream, (Rect)null, options);
         } catch (OutOfMemoryError e) {
            throw e;
         } catch (Throwable e) {
            // decoding failed, null is returned
         } finally {
            KeyLoader.closeQuietly(stream);
         }

         return bitmap;
      }
   }

   /**
    * The stream is closed after every outcome. Only Exception is caught, so an OutOfMemoryError
    * reaches the caller, which lets the retrying overload below catch it.
    */
   public static Bitmap loadBitmap(InputStream stream, Options options) {
      Bitmap bitmap = null;

      try {
         bitmap = BitmapFactory.decodeStream(stream, (Rect)null, options);
      } catch (Exception e) {
         // decoding failed, null is returned
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (Exception e) {
               ;
            }
         }

      }

      return bitmap;
   }

   /**
    * Each OutOfMemoryError doubles options.inSampleSize and uses up one retry; any other failure
    * or a null result passes the stream to KeyLoader.closeQuietly and returns null at once.
    * Example: with retries 2 and a starting sample size of 1, decoding is tried at 1, 2 and 4, and
    * a third error ends the loop and throws OutOfMemoryError.
    */
   public static Bitmap loadBitmap(InputStream stream, Options options, int retries) throws OutOfMemoryError {
      Bitmap bitmap = null;

      // Each attempt closes what it decodes: closing this marked copy rewinds it instead, so a retry
      // decodes the picture from its start. The stream itself is closed once, before returning.
      BufferedInputStream marked = new BufferedInputStream(stream) {
         @Override
         public void close() throws IOException {
            reset();
         }
      };
      // A mark limit of Integer.MAX_VALUE lets reset succeed however much a decode reads, at the
      // cost of buffering the whole encoded image.
      marked.mark(Integer.MAX_VALUE);
      do {
         try {
            bitmap = loadBitmap(marked, options);
            if (bitmap != null) {
               // Inside a do-while, continue jumps to the loop condition, which is false once
               // bitmap is set, so the loop ends.
               continue;
            }
         } catch (OutOfMemoryError e) {
            // retry with a doubled sample size
            System.gc();
            options.inSampleSize <<= 1;
            --retries;
            continue;
         } catch (Exception e) {
            ;
         }

         KeyLoader.closeQuietly(stream);
         return null;
      } while(bitmap == null && retries >= 0);

      KeyLoader.closeQuietly(stream);
      if (bitmap == null) {
         throw new OutOfMemoryError();
      }

      return bitmap;
   }

   /**
    * Same retry scheme as the stream overload, but the Uri is reopened on each attempt, so no mark
    * or reset is needed. Example: with retries 2 and inSampleSize 2, attempts run at 2, 4 and 8
    * before OutOfMemoryError is thrown.
    */
   public static Bitmap loadBitmap2(Context context, Uri uri, Options options, int retries) throws OutOfMemoryError {
      Bitmap bitmap = null;

      do {
         try {
            bitmap = loadBitmap(context, uri, options);
            if (bitmap != null) {
               continue;
            }
         } catch (OutOfMemoryError e) {
            // retry with a doubled sample size
            System.gc();
            options.inSampleSize <<= 1;
            --retries;
            continue;
         } catch (Exception e) {
            ;
         }

         return null;
      } while(bitmap == null && retries >= 0);

      if (bitmap == null) {
         throw new OutOfMemoryError();
      }

      return bitmap;
   }

   /**
    * Example: a 1080x1920 container and a 4000x3000 image give a size of 1920 and a sample size of
    * 2, decoding at 2000x1500. Dimensions of -1, which BitmapFactory reports for a failed decode,
    * skip straight to null, as does an OutOfMemoryError after the last retry.
    */
   public static Bitmap loadBitmapToFitContainer(Context context, int containerWidth, int containerHeight, Uri uri) {
      try {
         Options options = new Options();
         options.inJustDecodeBounds = true;
         loadBitmap(context, uri, options);
         int outHeight = options.outHeight;
         int outWidth = options.outWidth;
         if (outWidth >= 0 && outHeight >= 0) {
            // Math.round on an int widens it to float and back, so size is just the larger
            // container side, used for both requested sides.
            int size = Math.round(Math.max(containerWidth, containerHeight));
            options.inSampleSize = calcSampleSize(context, size, size, outWidth, outHeight);
            options.inJustDecodeBounds = false;
            return loadBitmap2(context, uri, options, 2);
         }
      } catch (OutOfMemoryError e) {
         ;
      }

      return null;
   }

   /**
    * Same as the overload above but with a chosen pixel config, and the decoded bitmap is turned
    * upright from its EXIF orientation. The unrotated bitmap is recycled once a rotated one is
    * returned; if rotation gives null, the unrotated bitmap is returned.
    */
   public static Bitmap loadBitmapToFitContainer(Context context, int containerWidth, int containerHeight, Uri uri, Config inPreferredConfig) {
      try {
         Options options = new Options();
         options.inJustDecodeBounds = true;
         options.inPreferredConfig = inPreferredConfig;
         loadBitmap(context, uri, options);
         int outHeight = options.outHeight;
         int outWidth = options.outWidth;
         if (outWidth >= 0 && outHeight >= 0) {
            int size = Math.round(Math.max(containerWidth, containerHeight));
            options.inSampleSize = calcSampleSize(size, size, outWidth, outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = loadBitmap2(context, uri, options, 2);
            if (bitmap == null) {
               return null;
            }

            int exifRotate = getExifRotate(context, uri);
            if (exifRotate != 0) {
               Bitmap rotated = createBitmap(bitmap, exifRotate);
               if (rotated != null) {
                  bitmap.recycle();
                  return rotated;
               }
            }

            return bitmap;
         }
      } catch (OutOfMemoryError e) {
         ;
      }

      return null;
   }

   /**
    * mirrorMode 0 flips horizontally and 1 vertically, both about the centre; other values skip
    * mirroring. The rotation is about the origin, which works because createBitmapWithMatrix moves
    * the mapped bounds back to the output's top-left. The input is recycled unless
    * createBitmapWithMatrix handed it back after a failed allocation.
    */
   public static Bitmap postRotateMirrorBitmap(Bitmap bitmap, float degrees, int mirrorMode) {
      Matrix matrix = new Matrix();
      if (mirrorMode == 0) {
         matrix.postScale(-1.0F, 1.0F, (float)bitmap.getWidth() / 2.0F, (float)bitmap.getHeight() / 2.0F);
      } else if (mirrorMode == 1) {
         matrix.postScale(1.0F, -1.0F, (float)bitmap.getWidth() / 2.0F, (float)bitmap.getHeight() / 2.0F);
      }

      matrix.postRotate(degrees);
      Bitmap result = createBitmapWithMatrix(bitmap, matrix);
      if (bitmap != result) {
         bitmap.recycle();
      }

      System.gc();
      return result;
   }

   /**
    * Returns true only when this call recycled the bitmap; a null or already recycled input gives
    * false.
    */
   public static boolean recycleBitmap(Bitmap bitmap) {
      boolean recycled;
      if (bitmap != null && !bitmap.isRecycled()) {
         bitmap.recycle();
         recycled = bitmap.isRecycled();
      } else {
         recycled = false;
      }

      return recycled;
   }

   /**
    * Scales down so the shorter side becomes about maxSize, keeping the aspect ratio and flooring
    * both sides; an image whose shorter side already fits is returned as is. Example: 4000x3000
    * with maxSize 1000 gives ratio 3 and 1333x1000. The maxSize parameter is reused for the new
    * width.
    */
   public static Bitmap resizeBitmap(Bitmap bitmap, int maxSize) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int min = Math.min(width, height);
      if (min <= maxSize) {
         return bitmap;
      } else {
         double ratio = (double)((float)min / (float)maxSize);
         height = (int)Math.floor((double)height / ratio);
         maxSize = (int)Math.floor((double)width / ratio);
         return Bitmap.createScaledBitmap(bitmap, maxSize, height, true);
      }
   }

   /**
    * Saves at quality 100; lossless formats such as PNG ignore quality.
    */
   public static boolean saveBitmapToDisk(Bitmap bitmap, CompressFormat format, String path) {
      return saveBitmapToDisk(bitmap, format, path, 100);
   }

   /**
    * Deletes any existing file first, then compresses into a new one. Returns the result of
    * compress, or false for a null path or bitmap, or for an IOException while opening or closing
    * the file.
    */
   public static boolean saveBitmapToDisk(Bitmap bitmap, CompressFormat format, String path, int quality) {
      if (path != null && bitmap != null) {
         File file = new File(path);
         if (file.exists()) {
            file.delete();
         }

         boolean compressed;
         try {
            FileOutputStream stream = new FileOutputStream(file);
            compressed = bitmap.compress(format, quality, stream);
            stream.close();
         } catch (IOException e) {
            return false;
         }

         return compressed;
      } else {
         return false;
      }
   }
}
