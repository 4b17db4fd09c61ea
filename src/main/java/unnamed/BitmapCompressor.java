/*
 * Saves a Bitmap to a file path, as PNG through BitmapCompressor2 or as JPEG through TJCompressor.
 * For JPEG on Android Q and later it first goes through MediaStore: createEntry inserts a pending
 * image row, the encoder writes into that row's file descriptor, and publishEntry then clears the
 * pending flag. If that fails, or the API level is lower, it writes the file directly, and
 * BitmapCompressor2 is the last fallback. createEntryValues builds the row's columns from the
 * path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.provider.MediaStore;
import android.text.TextUtils;


import com.bravonex.compressor.TJCompressor;

import java.io.File;
import java.time.Duration;
import java.time.ZonedDateTime;

public abstract class BitmapCompressor {
  /**
   * The context the compressor writes through (its ContentResolver).
   */
  public Object context;
  /**
   * The JPEG quality the compressor writes with.
   */
  public int recursionDepth;

  public BitmapCompressor() {
  }

  public BitmapCompressor(int ignored) {
  }

  /**
   * Returns true if any attempt writes the image; PNG uses only the BitmapCompressor2 route and
   * returns its result unchanged.
   */
  public static boolean compressToFile(ContextWrapper contextWrapper, Bitmap bitmap, String path, boolean isPng) {
    int quality;
    // The quality is only passed to TJCompressor, so in practice JPEG is written at 99 and the PNG
    // value of 100 is never read.
    if (!isPng) {
      quality = 99;
    } else {
      quality = 100;
    }

    ParcelFileDescriptor fileDescriptor = null;
    Logger2.log(3, "Compressor", "Compressor path=" + path + ",isSaveAsPng=" + isPng);
    // The parent-directory check is best effort: any throwable is logged and compression goes on,
    // and a missing directory is reported to Analytics and then created.
    try {
      File parentFile = new File(path).getParentFile();
      if (parentFile == null) {
        Logger2.log("Compressor", "compress: parentFile==null");
      }

      if (!parentFile.exists()) {
        Logger2.log("Compressor", "compress: parentFile not exists");
        Analytics.recordException(new IllegalStateException("parentFile not exists,path=" + path), null, "");
        parentFile.mkdirs();
      }
    } catch (Throwable th) {
      Logger2.error("Compressor", "check parent fail", th);
    }

    // One instance serves both the PNG route and the final JPEG fallback, and it keeps the isPng
    // flag given here.
    BitmapCompressor2 bitmapCompressor3 = new BitmapCompressor2(contextWrapper, isPng);
    if (isPng) {
      return bitmapCompressor3.compressToPath(path, bitmap);
    }

    Logger2.log("TJJpegCompressor", " compress");
    System.currentTimeMillis();

    boolean result = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Logger2.log("TJJpegCompressor", " compressQ");

      try {
        // isPng is passed as false, so the row is inserted as image/jpeg.
        Uri entryUri = createEntry(contextWrapper.getContentResolver(), path, false);
        if (entryUri == null) {
          Logger2.log("TJJpegCompressor",
                  "ContentResolver#insert returned null. " + path);
        } else {
          fileDescriptor = contextWrapper.getContentResolver().openFileDescriptor(entryUri, "w");
          if (fileDescriptor != null) {
            // Because && short-circuits, the entry is published only after the encoder returns
            // true. After a failed write the row stays pending with its 24-hour date_expires.
            result = TJCompressor.compressToFileDescriptor(fileDescriptor.detachFd(), quality,
                    BitmapBufferUtils.bitmapToBuffer(bitmap))
                    && publishEntry(contextWrapper.getContentResolver(), entryUri);
          }
        }
      } catch (Throwable th) {
        Logger2.error("TJJpegCompressor", "compressQ failed, path: " + path, th);
      } finally {
        // Runs on every exit from the try, including after an exception.
        AppUtils5.closeQuietly(fileDescriptor);
      }
    }

    // Falls back to writing the file directly when the MediaStore path failed or is unavailable
    if (!result) {
      Logger2.log("TJJpegCompressor", " compressStable");
      // Clears whatever is already at the path before the direct write.
      AppUtils5.deleteFile(path);

      try {
        result = TJCompressor.compressToFile(BitmapBufferUtils.bitmapToBuffer(bitmap), path, quality);
      } catch (Throwable th) {
        // An encoder exception counts as a failure, so control falls through to the
        // BitmapCompressor2 attempt.
        synchronized (BitmapCompressor.class) {
          result = false;
        }
      }
    }

    System.currentTimeMillis();
    synchronized (BitmapCompressor.class) {
    }

    // Reached only by JPEG; BitmapCompressor2 is tried only when both TJCompressor attempts
    // failed.
    if (result || bitmapCompressor3.compressToPath(path, bitmap)) {
      return true;
    }

    return false;
  }

  /**
   * Inserts into the primary external volume on Q and later, otherwise into EXTERNAL_CONTENT_URI.
   * It returns whatever insert returns, which may be null, and the Trace section is always ended.
   */
  public static Uri createEntry(ContentResolver resolver, String path, boolean isPng) {
    Trace.beginSection("BitmapCompressor_createEntry");
    try {
      ContentValues values = createEntryValues(path, isPng);
      return resolver.insert(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
              ? MediaStore.Images.Media.getContentUri("external_primary")
              : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    } finally {
      Trace.endSection();
    }
  }

  public static ContentValues createEntryValues(String path, boolean isPng) {
    String mimeType = isPng ? "image/png" : "image/jpeg";
    ZonedDateTime now = ZonedDateTime.now();
    Duration expiry = Duration.ofHours(24L);
    ContentValues values = new ContentValues();
    // The row stays pending, so it is hidden, until publishEntry sets this to 0.
    values.put("is_pending", Integer.valueOf(1));

    String displayName;
    if (TextUtils.isEmpty(path)) {
      displayName = "";
    } else {
      try {
        // With no separator, lastIndexOf gives -1, so the whole path becomes the name.
        displayName = path.substring(path.lastIndexOf(File.separator) + 1);
      } catch (Throwable th) {
        displayName = path;
      }
    }
    values.put("_display_name", displayName);
    values.put("mime_type", mimeType);

    String fileName;
    if (TextUtils.isEmpty(path)) {
      fileName = "";
    } else {
      try {
        fileName = path.substring(path.lastIndexOf(File.separator) + 1);
      } catch (Throwable th) {
        fileName = path;
      }
    }

    // Relative path is the part from the pictures directory up to the file name
    String relativePath = "";
    if (!TextUtils.isEmpty(path)) {
      try {
        // For example, "/storage/emulated/0/Pictures/photoapp/a.jpg" gives fileName "a.jpg" and
        // relative_path "Pictures/photoapp": the end index sits on the slash before the name,
        // which is excluded. If the path has no "Pictures", the start index is -1, substring
        // throws, and the catch uses the default.
        relativePath = path.substring(path.lastIndexOf(Environment.DIRECTORY_PICTURES), path.lastIndexOf(fileName) - 1);
      } catch (Throwable th) {
        relativePath = Environment.DIRECTORY_PICTURES + File.separator + "photoapp";
      }
    }
    values.put("relative_path", relativePath);
    values.put("date_added", Long.valueOf(now.toEpochSecond()));
    values.put("date_modified", Long.valueOf(now.toEpochSecond()));
    // The row expires 24 hours after it is created, in epoch seconds.
    values.put("date_expires", Long.valueOf(now.plus(expiry).toEpochSecond()));
    return values;
  }

  public static boolean publishEntry(ContentResolver resolver, Uri uri) {
    Trace.beginSection("BitmapCompressor_publishEntry");
    try {
      ContentValues values = new ContentValues();
      values.put("is_pending", Integer.valueOf(0));
      values.putNull("date_expires");
      // Clearing date_expires along with is_pending keeps the published image from expiring; the
      // method succeeds only if at least one row was updated.
      int updatedRows = resolver.update(uri, values, null, null);
      if (updatedRows < 1) {
        Logger2.log("BitmapCompressor", "Failed to publish entry. ContentResolver#update reported no rows updated.");
      }
      return updatedRows >= 1;
    } finally {
      Trace.endSection();
    }
  }
}
