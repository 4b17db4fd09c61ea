/*
 * Static helpers that turn asset, file or encrypted image paths into bitmaps, read their sizes and
 * aspect ratios, and shrink them to thumbnails, with a fallback key dispatcher, recursive
 * deletion, collage layout loading and slash normalization beside them. Decoded bitmaps go through
 * the shared ImageCache singleton: loadBitmap sends type 0 to loadBitmapCached, keyed by the path,
 * and every other type to loadBitmapFromDisk, keyed by the path plus the requested size. Size
 * queries decode bounds only and never fill the cache. The key dispatcher resolves its reflection
 * targets once and keeps them in static fields that every later call reuses.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher;

import com.getkeepsafe.relinker.ReLinker;
import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvGroup;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

import io.reactivex.internal.functions.Functions;


/**
 * Declared abstract, so no instance can be made with new; every member is static.
 */
public abstract class ImageLoadUtils {

   /**
    * Each TAG_n constant holds the int n in its name.
    */
   public static final int TAG_FIRST_16 = 16;
   public static final int TAG_17 = 17;
   public static final int TAG_18 = 18;
   public static final int TAG_19 = 19;
   public static final int TAG_20 = 20;
   public static final int TAG_21 = 21;
   public static final int TAG_22 = 22;
   public static final int TAG_23 = 23;
   public static final int TAG_24 = 24;
   public static final int TAG_25 = 25;
   /** The collage free-style frame tool (its apply and cancel pass 27 too). */
   public static final int FREE_STYLE_FRAME = 27;
   /** The sticker tool's operation type (EditOpTags.STICKER). */
   public static final int TYPE_STICKER = EditOpTags.STICKER;
   public static final int TAG_26 = 26;
   /**
    * FREE_STYLE_FRAME and TAG_27 share the value 27, so a switch over these constants cannot give
    * them separate cases.
    */
   public static final int TAG_27 = 27;
   public static final int TAG_28 = 28;
   public static final int TAG_29 = 29;
   public static final int TAG_30 = 30;
   public static final int TAG_31 = 31;
   public static final int TAG_32 = 32;
   public static final int TAG_33 = 33;
   public static final int TAG_34 = 34;
   public static final int TAG_35 = 35;
   public static final int TAG_36 = 36;
   public static final int TAG_37 = 37;
   public static final int TAG_38 = 38;
   public static final int TAG_39 = 39;
   public static final int TAG_40 = 40;
   public static final int TAG_41 = 41;
   public static final int TAG_42 = 42;
   public static final int TAG_43 = 43;
   public static final int TAG_44 = 44;
   public static final int TAG_45 = 45;
   public static final int hairSourceType = 46;
   /**
    * CODE_ZERO and CODE_0 both equal 0, so either can be used where a zero code is expected.
    */
   public static final int CODE_ZERO = 0;
   public static final int TAG_47 = 47;
   public static final int CODE_0 = 0;
   public static final int CODE_1 = 1;
   public static final int CODE_2 = 2;
   public static final int CODE_3 = 3;
   public static final int CODE_4 = 4;
   public static final int CODE_5 = 5;
   public static final int CODE_8 = 8;
   public static final int CODE_9 = 9;
   public static final int CODE_10 = 10;
   public static final int CODE_11 = 11;
   public static final int CODE_12 = 12;
   public static final int CODE_13 = 13;
   public static final int CODE_14 = 14;
   public static final int CODE_15 = 15;

   public static void throwArgumentError(int number) {

      final Object[] args = new Object[3];
      switch(number) {
      default:
         args[0] = "propertyDescriptor";
         break;
      case 1:
      case 2:
         args[0] = "companionObject";
         break;
      case 3:
         args[0] = "memberDescriptor";
      }

      args[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil";
      switch(number) {
      default:
         args[2] = "isPropertyWithBackingFieldInOuterClass";
         break;
      case 1:
         args[2] = "isClassCompanionObjectWithBackingFieldsInOuter";
         break;
      case 2:
         args[2] = "isMappedIntrinsicCompanionObject";
         break;
      case 3:
         args[2] = "hasJvmFieldAnnotation";
      }

      final String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
      throw new IllegalArgumentException(message);
   }

   /**
    * Only pictures whose longest side is under 100 are rescaled, and they are enlarged so that
    * side becomes 100. For a 50x25 bitmap the ratio is 2, so the result is 100 by
    * AudioUtils.roundHalfEven(100 / 2) = 50. When a new bitmap is made the input is recycled, so
    * the caller must use only the returned bitmap. A bitmap of 100 or more on its longest side
    * comes back unchanged.
    */
   public static Bitmap thumbnailBitmap(Bitmap bitmap) {
      byte maxSize = 100;
      int maxWidth = Math.max(bitmap.getWidth(), bitmap.getHeight());
      Bitmap thumbnail;
      if (maxWidth < maxSize) {
         float ratio = (float)bitmap.getWidth() / (float)bitmap.getHeight();
         Bitmap scaledBitmap;
         if (ratio > 1.0F) {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, maxSize, AudioUtils.roundHalfEven((float)maxSize / ratio), true);
         } else {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, AudioUtils.roundHalfEven(ratio * (float)maxSize), maxSize, true);
         }

         thumbnail = scaledBitmap;
         if (scaledBitmap != bitmap) {
            ImageUtils.recycleBitmap(bitmap);
            thumbnail = scaledBitmap;
         }

         return thumbnail;
      } else {
         return bitmap;
      }
   }

   /**
    * Deletes children before their directory, because File.delete fails on a non-empty directory.
    * Deletion keeps going after a child fails, so as much as possible is removed, but the result
    * is false if anything stayed. A directory whose listing returns null is left untouched and
    * gives false.
    */
   public static boolean deleteRecursively(File file) {
      boolean result = true;
      if (file.isDirectory()) {
         File[] files = file.listFiles();
         if (files == null) {
            return false;
         } else {
            // Despite its name, hasError stays true only while every child deletion has succeeded.
            boolean hasError = true;

            for(File child : files) {
               if (deleteRecursively(child)) {
                  hasError &= true;
               } else {
                  hasError = false;
               }
            }

            result = file.delete() && hasError;
         }
      } else {
         result = file.delete();
      }

      return result;
   }

    /**
     * Returns false for a null dispatcher. On API 28 and later it hands the event straight to
     * superDispatchKeyEvent. Below that it copies the framework's dispatch order by hand. For an
     * Activity the order is the action bar menu key, then the window, then the decor view, then
     * KeyEvent.dispatch. For a Dialog the order is its key listener, then the window, then the
     * decor view, then KeyEvent.dispatch. Any other callback goes to the view and then the
     * dispatcher.
     */
    public static boolean dispatchKeyEventCompat(KeyEventDispatcher.Component keyEventDispatcher,
                                                 View view, Window.Callback callback, KeyEvent keyEvent) {
        if (keyEventDispatcher == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return keyEventDispatcher.superDispatchKeyEvent(keyEvent);
        }
        boolean handled = false;
        ActionBar actionBar;
        Window window;
        if (callback instanceof Activity) {
            ((Activity) callback).onUserInteraction();
            window = ((Activity) callback).getWindow();

            if (window.hasFeature(Window.FEATURE_ACTION_BAR)
                    && (actionBar = ((Activity) callback).getActionBar()) != null
                    && keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU) {

                // The lookup runs once: the flag is set even when the method is not found, so a
                // missing method is not searched for again. The method is taken from the class of
                // the first action bar seen.
                if (!sKeyMethodResolved) {
                    try {
                        sOnMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent",
                                KeyEvent.class);
                    } catch (NoSuchMethodException ex) {
                        // Ignore
                    }
                    sKeyMethodResolved = true;
                }
                if (sOnMenuKeyEventMethod != null) {
                    try {
                        Object result = sOnMenuKeyEventMethod.invoke(actionBar, keyEvent);
                        if (result != null) {
                            // A null return from the reflective call leaves handled false, so the
                            // event keeps going down the chain.
                            handled = (Boolean) result;
                        }
                    } catch (IllegalAccessException | InvocationTargetException ex) {
                        // Ignore
                    }
                }

                if (handled) {
                    return true;
                }
            }

            // The window comes before the decor view, so views inside the window get the event
            // before the Activity's own key callbacks.
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }

            View decorView = window.getDecorView();
            if (ViewCompatCache.dispatchKeyEvent(decorView, keyEvent)) {
                return true;
            }
            // With no decor view, KeyEvent.dispatch runs without a dispatcher state, so long-press
            // tracking is not available.
            return (decorView != null)
                    ? keyEvent.dispatch((Activity) callback, decorView.getKeyDispatcherState(),
                    (Activity) callback) : keyEvent.dispatch((Activity) callback,
                    null, (Activity) callback);
        }
        if (callback instanceof Dialog) {
            if (!sKeyListenerResolved) {
                try {
                    // Reads the Dialog's private listener field, because the public API only sets
                    // the listener. The flag on the next line stops a failed lookup from being
                    // repeated.
                    sOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    sOnKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException ex) {
                    // Ignore
                }
                sKeyListenerResolved = true;
            }
            DialogInterface.OnKeyListener mOnKeyListener = null;
            if (sOnKeyListenerField != null) {
                try {
                    mOnKeyListener = (DialogInterface.OnKeyListener) sOnKeyListenerField.get(callback);
                } catch (IllegalAccessException ex) {
                    // Ignore
                }
            }
            // The dialog's OnKeyListener gets the first chance, and returning true from it stops
            // all further dispatch.
            if (mOnKeyListener != null && mOnKeyListener.onKey((Dialog) callback,
                    keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }

            window = ((Dialog) callback).getWindow();
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }

            View decorView = window.getDecorView();
            if (ViewCompatCache.dispatchKeyEvent(decorView, keyEvent)) {
                return true;
            }
            return (decorView != null)
                    ? keyEvent.dispatch((Dialog) callback, decorView.getKeyDispatcherState(),
                    (Dialog) callback) : keyEvent.dispatch((Dialog) callback,
                    null, (Dialog) callback);
        }
        // For callbacks that are neither Activity nor Dialog, the given view is tried before the
        // dispatcher's own super dispatch.
        return (view != null && ViewCompatCache.dispatchKeyEvent(view, keyEvent))
                || keyEventDispatcher.superDispatchKeyEvent(keyEvent);
    }

    /**
     * Returns width divided by height, or -1 when the uri is empty, the load type is not 0, 1 or
     * 2, or no size can be read. Type 0 reads the bounds of an asset, decrypting it first when
     * crypt is set. Type 1 reads a file through getImageSize, which decrypts when crypt is set.
     * Type 2 reads a file as plain even when crypt is set. A 1920x1080 picture gives 1.777…
     */
    public static float getAspectRatio(int loadType, Context context, String uri, boolean crypt) {
        if (!TextUtils.isEmpty(uri)) {
            ImageSize imageSize = null;
            boolean isEmpty = TextUtils.isEmpty(uri);

            if (!isEmpty) {
                if (loadType == 0) {
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    // Only the header is decoded, so no pixel memory is allocated and outWidth and
                    // outHeight carry the size.
                    option.inJustDecodeBounds = true;

                    if (crypt) {
                       ImageUtils.decodeByteArraySafely(
                               GPUImageNativeLibrary.aesDecrypt(context, context.getAssets(), uri), option);
                    } else {
                        // Type 0 is an asset, so the plain one is read through the asset manager too.
                        try (InputStream in = context.getAssets().open(uri)) {
                            BitmapFactory.decodeStream(in, null, option);
                        } catch (IOException e) {
                            // an unreadable asset leaves the size unknown (0)
                        }
                    }

                    // A failed decode leaves these dimensions not positive, so the size stays null
                    // and the method returns -1.
                    if (option.outWidth > 0 && option.outHeight > 0) {
                        imageSize = new ImageSize(option.outWidth, option.outHeight);

                    }

                } else if (loadType == 1) {
                    imageSize = getImageSize(context, uri, crypt);
                } else if (loadType == 2) {
                    imageSize = getImageSize(context, uri,false);
                }
            }

            if (imageSize != null) {
                // Multiplying by 1.0F forces float division; integer division would turn 1920/1080
                // into 1.
                return imageSize.width * 1.0F / imageSize.height;
            }
        }

        return -1.0F;
    }

    /**
     * Type 0 uses the uri both as the path and as the cache key. Every other type reads from disk
     * with sampleSize as the requested edge, where 0 or less means no sampling and a plain-path
     * cache key.
     */
    public static Bitmap loadBitmap(Context context, String uri, boolean crypt, boolean useCache, int loadType, int sampleSize) {
        Bitmap bitmap;

        if (loadType == 0) {
            bitmap = loadBitmapCached(context, uri, crypt, uri, useCache);
        } else {
            bitmap = loadBitmapFromDisk(context, uri, sampleSize, crypt, useCache);
        }
        return bitmap;
    }

    /**
     * An effect's source picture (the camera effects' single source): local type 0 is a file in
     * the app's assets, any other type a file on disk (decrypted first when crypt is set). Null
     * when it cannot be read.
     */
    public static Bitmap loadSource(int localType, Context context, String path, boolean crypt) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (localType == 0) {
            try (InputStream in = context.getAssets().open(path)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        // Non-asset sources go through the cache with the path as the key and are always stored.
        return loadBitmapCached(context, path, crypt, path, true);
    }

    /**
     * An empty cacheKey falls back to the uri. A cached entry is reused only when its bitmap
     * passes ImageUtils.isBitmapValid; otherwise the picture is decoded again. Decoding tries the
     * encrypted asset (only when crypt is set), then a plain file, then a plain asset, and the
     * first non-null bitmap wins. The result is stored only when useCache is true. Null comes back
     * for an empty uri or when every attempt fails.
     */
    public static Bitmap loadBitmapCached(Context context, String uri, boolean crypt, String cacheKey, boolean useCache) {
        boolean isEmpty = TextUtils.isEmpty(uri);
        Bitmap bitmap = null;
        if (!isEmpty) {
            if (TextUtils.isEmpty(cacheKey)) {
                cacheKey = uri;
            }
            ImageCache cache = ImageCache.getInstance();
            BitmapDrawable cached = cache.get(cacheKey);
            if (cached == null || cached.getBitmap() == null || !ImageUtils.isBitmapValid(cached.getBitmap())) {
                boolean isUriEmpty = TextUtils.isEmpty(uri);
                BitmapDrawable drawable = null;
                if (!isUriEmpty) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // ARGB_8888 keeps full colour and alpha, at 4 bytes per pixel.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    // aesDecrypt is given the asset manager, so encrypted sources are read from
                    // the assets, not from the file system.
                    if (crypt) {
                        bitmap = ImageUtils.decodeByteArraySafely(
                        GPUImageNativeLibrary.aesDecrypt(context, context.getAssets(), uri), options);
                    }
                    if (bitmap == null) {
                       bitmap = BitmapFactory.decodeFile(uri, options);
                    }
                    // A path that is no file is an asset (load type 0, as getAspectRatio reads it),
                    // e.g. the glow and rainbow effects' pictures and the cutout shapes.
                    if (bitmap == null) {
                        try (InputStream in = context.getAssets().open(uri)) {
                            bitmap = BitmapFactory.decodeStream(in, null, options);
                        } catch (IOException e) {
                            // neither a file nor an asset: no bitmap
                        }
                    }

                    if (bitmap != null) {
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    }
                }

                if (drawable == null || !ImageUtils.isBitmapValid(drawable.getBitmap())) {
                    return null;
                }
                if (useCache) {
                    cache.put(cacheKey, drawable);
                }
                return drawable.getBitmap();
            }

            return cached.getBitmap();
        }
        return null;
    }

      /**
       * With crypt set, the whole file is read into one buffer of its length, decrypted, and
       * decoded at full size; reqSize is not used. Without crypt, a sample size is chosen for a
       * square of reqSize on each side, and the decode is retried up to 2 times. Any exception
       * gives null, and the stream, which is opened only in the crypt case, is closed in finally.
       */
      public static Bitmap decodeBitmapFromFile(int reqSize, Context ctx, String path, boolean crypt) {
          FileInputStream fileStream = null;
          Bitmap bitmap;

          try {
              BitmapFactory.Options options = new BitmapFactory.Options();
              options.inPreferredConfig = Bitmap.Config.ARGB_8888;

              if (crypt) {
                  File file = new File(path);
                  fileStream = new FileInputStream(file);
                  byte[] buffer = new byte[(int) file.length()];
                  fileStream.read(buffer);
                  bitmap = ImageUtils.decodeByteArraySafely(GPUImageNativeLibrary.decrypt(ctx, buffer), options);
              } else {
                  options.inJustDecodeBounds = true;
                  // A null size would throw on the next line inside the try, and the method would
                  // then return null.
                  ImageSize imageSize = ImageUtils.getImageSize(ctx, path);
                  options.inSampleSize = ImageUtils.calculateSampleSize(reqSize, reqSize, imageSize.width, imageSize.height);
                  // The bounds flag is cleared again so the real decode fills pixels; left true,
                  // it would return no bitmap.
                  options.inJustDecodeBounds = false;
                  bitmap = ImageUtils.loadBitmapWithRetries(ctx, MediaMetadataUtils.pathToUri(path), options, 2);
              }

              return bitmap;
          } catch (Exception e) {
              return null;
          } finally {
              AppUtils5.closeQuietly(fileStream);
          }
      }

      /**
       * The cache key adds reqSize when it is positive, so "/sdcard/a.jpg" at 512 becomes
       * "/sdcard/a.jpg512" and each requested size of the same file is cached apart. With reqSize
       * 0 the key is the bare path, the same key loadBitmapCached uses for that path. Paths that
       * fail CommonUtilsKt.isValidFilePath return null without decoding, and only valid bitmaps
       * are cached, and only when useCache is set.
       */
      public static Bitmap loadBitmapFromDisk(Context context, String path, int reqSize, boolean crypt, boolean useCache) {
            if (TextUtils.isEmpty(path)) {
              Logger2.log("ImageLoadUtils", "getBitmapFromDisk failed: uri == null");
               return null;
            }

          ImageCache cache = ImageCache.getInstance();
          String s = path;
          if (reqSize > 0) {
              s = path + reqSize;
          }

          BitmapDrawable cached = cache.get(s);
          if (cached == null || cached.getBitmap() == null || !ImageUtils.isBitmapValid(cached.getBitmap())) {
              if (!CommonUtilsKt.isValidFilePath(path)) {
                  return null;
              }

              Bitmap bitmap1 = decodeBitmapFromFile(reqSize, context, path, crypt);
              if (ImageUtils.isBitmapValid(bitmap1) && useCache) {
                  cache.put(s, new BitmapDrawable(bitmap1));
              }

              return bitmap1;
          }

          return cached.getBitmap();
      }

    /**
     * The load type of 512 is not 0, so the picture is read from disk with sampleSize 0, cached
     * under the bare uri and not sampled. A wide picture is then scaled so its width is 512:
     * 2048x1024 becomes 512x256. Otherwise a tall one is scaled so its height is 512: 600x1000
     * becomes 307x512. Pictures with both sides at or under 512 come back as loaded.
     */
    public static Bitmap loadThumbnail(Context context, String uri) {
        int scaledWidth = 512;
        Bitmap bitmap = loadBitmap(context, uri, false, true, 512, 0);
        if (bitmap != null) {
            int scaledHeight;
            if (bitmap.getWidth() > 512) {
                scaledHeight = bitmap.getHeight() * 512 / bitmap.getWidth();
            } else if (bitmap.getHeight() > 512) {
                scaledWidth = bitmap.getWidth() * 512 / bitmap.getHeight();
                scaledHeight = 512;
            } else {
                scaledHeight = 0;
                scaledWidth = 0;
            }

            if (scaledHeight > 0 & scaledWidth > 0) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                // The scaled copy replaces the input, and the input is recycled unless the cache
                // still holds it.
                BitmapDrawable cachedDrawable = ImageCache.getInstance().get(uri);
                // The lookup uses the bare uri because that is the key the load above stored
                // under, so the check finds the very instance the cache is holding.
                if (cachedDrawable == null || cachedDrawable.getBitmap() != bitmap) {
                    ImageUtils.recycleBitmap(bitmap);
                }
                return scaledBitmap;
            }
        }

        return bitmap;
    }

      /**
       * Returns null for a path that fails CommonUtilsKt.isValidFilePath. With crypt set, the file
       * is read whole, decrypted, and only its bounds are decoded, and anything other than
       * positive dimensions gives null. Plain files go to ImageUtils.getImageSize. Any exception
       * also gives null.
       */
      public static ImageSize getImageSize(Context ctx, String path, boolean crypt) {
          if (!CommonUtilsKt.isValidFilePath(path)) {
              return null;
          }
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;

          try {
              if (crypt) {
                  File file = new File(path);
                  byte[] decrypted;
                  try (InputStream inputStream = new FileInputStream(file)) {
                      byte[] buffer = new byte[(int) file.length()];
                      inputStream.read(buffer);
                      decrypted = GPUImageNativeLibrary.decrypt(ctx, buffer);
                      inputStream.close();
                  }
                  ImageUtils.decodeByteArraySafely(decrypted, options);
                  return options.outWidth > 0 && options.outHeight > 0 ? new ImageSize(options.outWidth, options.outHeight) : null;

              }
              return ImageUtils.getImageSize(ctx, path);
          } catch (Exception e) {
              return null;
          }
      }

    public static void loadNativeLibrary(Context context, String libraryName) {
        // ReLinker loads the library normally and, when that fails, extracts it from the APK.
        ReLinker.loadLibrary(context, libraryName);
    }

    /**
     * Parses the bundled raw JSON into collage groups. For every item that has no source path, it
     * fills mNormalLocations from IconGridRegistry, looked up by the item's icon path. It then
     * stores the same list in CollageLayoutStore.layoutGroups and returns it, so the caller and
     * the store share one list.
     */
    public static List loadCollageLayouts(ContextWrapper context) {
        String json = IoUtils.readString(context.getResources()
                .openRawResource(R.raw.local_collage_layout));
        ConfigProvider.getInstance();
        List groups = ConfigProvider.parseList(CollageLayoutRvGroup.class, json);
        for (int i = 0; i < groups.size(); i++) {
            CollageLayoutRvGroup group = (CollageLayoutRvGroup) groups.get(i);
            for (int j = 0; j < group.mItems.size(); j++) {
                CollageLayoutRvItem item = group.mItems.get(j);
                if (TextUtils.isEmpty(item.mSourcePath)) {
                    item.mNormalLocations = IconGridRegistry.getGridPointsByName(item.mIconPath);
                }
            }
        }
        CollageLayoutStore.layoutGroups = groups;
        return groups;
    }

    // Drops leading, trailing and repeated slashes
    public static String normalizePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // A path with no leading, trailing or doubled slash comes back as the same string without
        // being rebuilt.
        if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
            return path;
        }
        StringBuilder builder = new StringBuilder();
        // The limit -1 keeps trailing empty segments, which the emptiness check then skips;
        // "/a//b/" gives "a/b", and "/" gives "".
        for (String segment : path.split("/", -1)) {
            if (!TextUtils.isEmpty(segment)) {
                if (builder.length() > 0) {
                    builder.append("/");
                    builder.append(segment);
                } else {
                    builder.append(segment);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it: the cast to T is erased
     * at run time, so no check happens. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(e), though the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    static {
        // These static finals are assigned here, not where they are declared: sLruCache gets
        // RxJava's no-op Runnable, and sLibraryLoader gets a MultiDispatcher built with 1.
        sLruCache = Functions.EMPTY_RUNNABLE;
        sLibraryLoader = new MultiDispatcher(1);
    }

   /**
    * Both flags turn true after the first lookup attempt, whether or not it found anything, so
    * each reflective lookup runs once per class load.
    */
   public static boolean sKeyMethodResolved;
   public static boolean sKeyListenerResolved;
   /**
    * These stay null when the lookup failed, and the dispatcher then skips that step.
    */
   public static Method sOnMenuKeyEventMethod;
   public static Field sOnKeyListenerField;
   public static int sUnusedCounter;
   public static final MultiDispatcher sLibraryLoader;
   /**
    * Eight floats forming the four (s, t) corners of the unit square, the first two with t = 1 and
    * the last two with t = 0.
    */
   public static final float[] TEXTURE_COORDS = new float[] {
      0.0f, 1.0f,
      1.0f, 1.0f,
      0.0f, 0.0f,
      1.0f, 0.0f
   };
   public static final Runnable sLruCache;
   public static Boolean sCompatChecked;

    /** A loaded bitmap ready for a sticker (TaskRunnable 22): it is used as decoded. */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        // The same instance is returned, not a copy, so recycling it anywhere affects every holder
        // of it.
        return bitmap;
    }
}
