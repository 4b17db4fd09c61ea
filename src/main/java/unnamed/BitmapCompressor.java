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

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import com.bravonex.compressor.TJCompressor;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;
import java.time.Duration;
import java.time.ZonedDateTime;

public abstract class BitmapCompressor {
  /**
   * Shared by the different constructors: holds key words as int[] for the keyed constructor, or a
   * CharArrayDeque pool for the no-argument one.
   */
  public Object buffer;
  /**
   * Holds the initial block counter, the pooled char total or the current nesting depth, depending
   * on which constructor and methods are used.
   */
  public int recursionDepth;

  public BitmapCompressor(byte[] key, int initialCounter) {
    if (key.length != 32) {
      // Written as "throw sneakyThrow(...)" so the compiler treats this as a throw, while the
      // checked InvalidKeyException still reaches the caller.
      throw sneakyThrow(new InvalidKeyException("The key length in bytes must be 32."));
    }
    this.buffer = ChaCha20Util.toIntArray(key);
    this.recursionDepth = initialCounter;
  }

  public BitmapCompressor() {
    this.buffer = new CharArrayDeque();
  }

  public BitmapCompressor(int ignored) {
  }

  public static boolean compressToFile(ContextWrapper contextWrapper, Bitmap bitmap, String path, boolean isPng) {
    int quality;
    if (!isPng) {
      quality = 99;
    } else {
      quality = 100;
    }

    ParcelFileDescriptor fileDescriptor = null;
    Logger2.log("Compressor path=" + path + ",isSaveAsPng=" + isPng, 3, null, new Object[0]);
    try {
      File parentFile = new File(path).getParentFile();
      if (parentFile == null) {
        Logger2.info("Compressor", "compress: parentFile==null");
      }

      if (!parentFile.exists()) {
        Logger2.info("Compressor", "compress: parentFile not exists");
        ErrorReporter.report(new IllegalStateException("parentFile not exists,path=" + path), null, "");
        parentFile.mkdirs();
      }
    } catch (Throwable th) {
      Logger2.error("Compressor", "check parent fail", th);
    }

    BitmapCompressor2 bitmapCompressor3 = new BitmapCompressor2(contextWrapper, isPng);
    if (isPng) {
      return bitmapCompressor3.compressToPath(path, bitmap);
    }

    Logger2.info("TJJpegCompressor", " compress");
    System.currentTimeMillis();

    boolean result = false;
    if (Build.VERSION.SDK_INT >= 29) {
      Logger2.info("TJJpegCompressor", " compressQ");

      try {
        Uri entryUri = createEntry(contextWrapper.getContentResolver(), path, false);
        if (entryUri == null) {
          Logger2.info("TJJpegCompressor",
                  "ContentResolver#insert returned null. " + path);
        } else {
          fileDescriptor = contextWrapper.getContentResolver().openFileDescriptor(entryUri, "w");
          if (fileDescriptor != null) {
            // detachFd hands the descriptor to the native compressor, so the closeQuietly below
            // does not close it. The entry is published only if compression succeeded.
            result = TJCompressor.compressToFileDescriptor(fileDescriptor.detachFd(), quality,
                    BitmapBufferUtils.bitmapToBuffer(bitmap))
                    && publishEntry(contextWrapper.getContentResolver(), entryUri);
          }
        }
      } catch (Throwable th) {
        Logger2.error("TJJpegCompressor", "compressQ failed, path: " + path, th);
      } finally {
        AppUtils5.closeQuietly(fileDescriptor);
      }
    }

    // Falls back to writing the file directly when the MediaStore path failed or is unavailable
    if (!result) {
      Logger2.info("TJJpegCompressor", " compressStable");
      // Removes any partial file left by a failed attempt before writing directly to the path.
      AppUtils5.deleteFileQuietly(path);

      try {
        result = TJCompressor.compressToFile(BitmapBufferUtils.bitmapToBuffer(bitmap), path, quality);
      } catch (Throwable th) {
        synchronized (Alignment.lock) {
          result = false;
        }
      }
    }

    System.currentTimeMillis();
    synchronized (Alignment.lock) {
    }

    // Last resort: the BitmapCompressor2 path is tried when both JPEG routes fail.
    if (result || bitmapCompressor3.compressToPath(path, bitmap)) {
      return true;
    }

    return false;
  }

  public static Uri createEntry(ContentResolver resolver, String path, boolean isPng) {
    Trace.beginSection("BitmapCompressor_createEntry");
    try {
      ContentValues values = createEntryValues(path, isPng);
      return resolver.insert(Build.VERSION.SDK_INT >= 29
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
    // The entry stays hidden while pending. The 24-hour date_expires lets an entry that is never
    // published be dropped; publishEntry clears both.
    values.put("is_pending", Integer.valueOf(1));

    String displayName;
    if (TextUtils.isEmpty(path)) {
      displayName = "";
    } else {
      try {
        // With no separator, lastIndexOf gives -1, so the whole path is used as the name.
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
        // "/storage/emulated/0/Pictures/App/a.jpg" gives "Pictures/App". If the path has no
        // Pictures segment, substring throws and "Pictures/photoapp" is used instead.
        relativePath = path.substring(path.lastIndexOf(Environment.DIRECTORY_PICTURES), path.lastIndexOf(fileName) - 1);
      } catch (Throwable th) {
        relativePath = StringBuilderHelper.appendAndBuild(
                new StringBuilder().append(Environment.DIRECTORY_PICTURES), File.separator, "photoapp");
      }
    }
    values.put("relative_path", relativePath);
    values.put("date_added", Long.valueOf(now.toEpochSecond()));
    values.put("date_modified", Long.valueOf(now.toEpochSecond()));
    values.put("date_expires", Long.valueOf(now.plus(expiry).toEpochSecond()));
    return values;
  }

  public static boolean publishEntry(ContentResolver resolver, Uri uri) {
    Trace.beginSection("BitmapCompressor_publishEntry");
    try {
      ContentValues values = new ContentValues();
      values.put("is_pending", Integer.valueOf(0));
      values.putNull("date_expires");
      int updatedRows = resolver.update(uri, values, null, null);
      // No updated row means the entry stays pending. Returning false sends the caller to the
      // direct-file fallback.
      if (updatedRows < 1) {
        Logger2.info("BitmapCompressor", "Failed to publish entry. ContentResolver#update reported no rows updated.");
      }
      return updatedRows >= 1;
    } finally {
      Trace.endSection();
    }
  }

  public void recycleChars(char[] chars) {
    if (chars == null) {
      throw new NullPointerException();
    } else {
      synchronized(this) {
          int totalChars = this.recursionDepth;
          // The pool's total length stays strictly below maxTotalChars. An array that would reach
          // the cap is not pooled.
          if (chars.length + totalChars < CharPoolConfig.maxTotalChars) {
              this.recursionDepth = totalChars + chars.length;
              ((CharArrayDeque)this.buffer).addLast(chars);
          }

      }
    }
  }

  public void parseMessage() throws IOException {
    boolean keepParsing;
    int tag;
		// Stops at tag 0, which marks end of input, or when parseField returns false.
		do {
        tag = this.readTag();
        if (tag == 0) {
            break;
        }

        // Nesting is capped at 100 levels. The depth is restored after each field, so only nested
        // calls accumulate.
        int depth = this.recursionDepth;
        if (depth >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }

        this.recursionDepth = depth + 1;
        keepParsing = this.parseField(tag);
        --this.recursionDepth;
    } while(keepParsing);
  }

  public char[] allocChars(int size) {
    char[] chars = null;

    synchronized(this) {
        CharArrayDeque pool = (CharArrayDeque)this.buffer;
        boolean empty = pool.isEmpty();
        Object pooled = null;
        // Takes the most recently recycled array as is. size is used only when the pool is empty.
        if (!empty) {
            pooled = pool.removeLast();
        }

        chars = (char[])pooled;
        if (chars != null) {
            this.recursionDepth -= chars.length;
        }
    }

    if (chars == null) {
      return new char[size];
    }
    return chars;
  }

  public ByteBuffer generateKeyStream(int counter, byte[] nonce) {
      int[] state = chachaRounds(counter, ChaCha20Util.toIntArray(nonce));
      int[] workingState = (int[])state.clone();
      ChaCha20Util.shuffleState(workingState);

      for(int index = 0; index < 16; ++index) {
          // Word-wise sum of the input state and its shuffled copy. int addition wraps on
          // overflow.
          state[index] += workingState[index];
      }

      ByteBuffer keyStream = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
      // Writing through the int view leaves the byte buffer's position at 0. The returned 64 bytes
      // are ready to read, little-endian per word.
      keyStream.asIntBuffer().put(state, 0, 16);
      return keyStream;
  }

  public abstract long readRawLong() throws IOException;

  public abstract boolean parseField(int tag) throws IOException;

  public abstract int[] chachaRounds(int counter, int[] nonce);

  public abstract int getLastTagNumber();

  public abstract void checkLastTagWas(int value) throws InvalidProtocolBufferException;

  public abstract int getLastTag();

  public abstract boolean isAtEnd() throws IOException;

  public abstract void setSizeLimit(int limit);

  public abstract int pushLimit(int limit) throws InvalidProtocolBufferException;

  public abstract boolean readBool() throws IOException;

  public abstract gd0 readBytes() throws IOException;

  public abstract double readDouble() throws IOException;

  public abstract int readEnum() throws IOException;

  public abstract int readFixed32() throws IOException;

  public abstract long readFixed64() throws IOException;

  public abstract float readFloat() throws IOException;

  public abstract int readInt32() throws IOException;

  public abstract long readInt64() throws IOException;

  public abstract int readSInt32Raw() throws IOException;

  public abstract long readSFixed64() throws IOException;

  public abstract int readSInt32() throws IOException;

  public abstract long readSInt64() throws IOException;

  public abstract String readString() throws IOException;

  public abstract String readStringRequireUtf8() throws IOException;

  public abstract int readTag() throws IOException;

  public abstract int readUInt32() throws IOException;

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call, so no throws clause is required.
      throw (T) thrown;
  }

}
