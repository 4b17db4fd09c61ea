/*
 * Saves a bitmap to a path, as PNG when lossless is set and as JPEG otherwise, with the quality
 * taken from recursionDepth. On Android 10 and later, compressToPath first writes through a
 * ContentResolver entry made by createEntry and published by publishEntry. If that route fails or
 * is skipped, the method writes the file directly. It returns whether either route succeeded and
 * logs the elapsed time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.OutputStream;

public final class BitmapCompressor2 extends BitmapCompressor {
   public final boolean lossless;

   public BitmapCompressor2(Context context, boolean lossless) {
      super(0);
      this.context = context;
      // Fixes the compression quality at 100, which compressToPath passes to Bitmap.compress; the
      // PNG format ignores it.
      this.recursionDepth = 100;
      this.lossless = lossless;
   }

   public final boolean compressToPath(String path, Bitmap bitmap) {
      int quality = this.recursionDepth;
      Logger2.log("JavaCompressor", " compress");
      long startMs = System.currentTimeMillis();
      boolean lossless = this.lossless;
      boolean compressed = false;
      // Android 10+ writes through the ContentResolver first; a direct file write is the fallback
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         Context context = (Context) this.context;
         Logger2.log(3, "JavaCompressor", "compressQ ");
         OutputStream stream = null;
         try {
            Bitmap.CompressFormat format = lossless ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            // A null Uri is only logged, leaving compressed false so the file route runs.
            Uri uri = BitmapCompressor.createEntry(context.getContentResolver(), path, lossless);
            if (uri == null) {
               Logger2.log("JavaCompressor", "ContentResolver#insert returned null. " + path);
            } else {
               stream = context.getContentResolver().openOutputStream(uri);
               // Success needs both the compress call and publishEntry to return true; a false
               // from either sends the write to the file fallback.
               compressed = bitmap.compress(format, quality, stream) && BitmapCompressor.publishEntry(context.getContentResolver(), uri);
            }
         } catch (Throwable e) {
            Logger2.error("JavaCompressor", "compressQ failed, path: " + path, e);
         } finally {
            // The stream is closed whether compression succeeded or threw.
            AppUtils5.closeQuietly(stream);
         }
      }

      if (!compressed) {
         Logger2.log(3, "JavaCompressor", "compressStable ");
         // The path is prepared before the stream is opened. Failures here or in compress are
         // reported to analytics and logged, and they leave the result false.
         IoUtils.preparePath(path);
         FileOutputStream stream = null;
         try {
            Bitmap.CompressFormat format = lossless ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            stream = new FileOutputStream(path);
            compressed = bitmap.compress(format, quality, stream);
         } catch (Throwable e) {
            Analytics.recordException(new IllegalStateException("compressStable", e), null, "");
            Logger2.error("JavaCompressor", "compressStable failed, path: " + path, e);
         } finally {
            AppUtils5.closeQuietly(stream);
         }
      }

      StringBuilder message = new StringBuilder();
      message.append("compressImpl, elapsedMs: ");
      message.append(System.currentTimeMillis() - startMs);
      Logger2.log("JavaCompressor", message.toString());
      return compressed;
   }
}
