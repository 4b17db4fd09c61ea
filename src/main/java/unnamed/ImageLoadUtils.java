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
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.getkeepsafe.relinker.MissingLibraryException;
import com.google.android.gms.internal.ads.zzagn;
import com.google.android.gms.internal.ads.zzdxz;
import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvGroup;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

import kotlinx.serialization.SerializationException;

public abstract class ImageLoadUtils implements Encoder, MessageWriter, zzagn {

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
   public static final int TAG_26 = 26;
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

   /**
    * Always throws. Numbers 1 and 2 share a parameter name, and any number other than 1 to 3 gets
    * the default names.
    */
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
    * A null size yields a square of the screen size. A size that already fits on both sides is
    * returned as the same instance. Otherwise the longer side becomes the screen size. For
    * example, with a screen size of 1080, 4000x3000 has ratio 1.333…, so the height is 1080 /
    * 1.333… = 809.99…, truncated to 809 and then made even at 810, giving 1080x810.
    */
   public static ImageSize fitSizeToScreen(ContextWrapper context, ImageSize size) {
      int screenSize = AppUtils.getScreenSize(context);
      if (size == null) {
         return new ImageSize(screenSize, screenSize);
      } else {
         int height = size.height;
         int width = size.width;
         if (width <= screenSize && height <= screenSize) {
            return size;
         }

         float ratio = width * 1.0F / height;
         int newWidth = screenSize;
         int newHeight;
         if (width >= height) {
            newHeight = (int)(screenSize / ratio);
         } else {
            newHeight = screenSize;
            newWidth = (int)(screenSize * ratio);
         }

         // Both sides are rounded up to even values
         if ((newWidth & 1) == 1) {
            ++newWidth;
         }

         if ((newHeight & 1) == 1) {
            ++newHeight;
         }

         return new ImageSize(newWidth, newHeight);
      }
   }

   /**
    * Only a bitmap whose longer side is under 100 is rescaled, so that side becomes 100 and the
    * ratio is kept. For example, 50x25 becomes 100 wide. Larger bitmaps come back unchanged.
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
         // createScaledBitmap can hand back the source itself, so the input is recycled only when
         // a new bitmap was made. After that, the caller must use only the returned bitmap.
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
    * For a directory, the result is true only if every child reported true. A directory that
    * cannot be listed returns false.
    */
   public static boolean deleteRecursively(File file) {
      boolean result = true;
      if (file.isDirectory()) {
         File[] files = file.listFiles();
         if (files == null) {
            return false;
         } else {
            boolean hasError = true;

            for(File child : files) {
               if (deleteRecursively(child)) {
                  hasError &= true;
               } else {
                  hasError = false;
               }
            }

            result = hasError;
         }
      } else {
         file.delete();
      }

      return result;
   }

   public static boolean dispatchUnhandledKey(View target, KeyEvent event) {
      WeakHashMap cache = ViewCompatCache.cache;
      // From API 28 the platform dispatches unhandled key events itself, so this path reports
      // nothing handled.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         return false;
      }

      ArrayList eventHandlers = UnhandledKeyDispatcher.EMPTY_LIST;

      // One dispatcher is kept per view in a view tag and is created on first use.
      UnhandledKeyDispatcher manager = (UnhandledKeyDispatcher) target.getTag(R.id.tag_unhandled_key_event_manager);
      Reference viewReference = null;
      if (manager == null) {
         manager = new UnhandledKeyDispatcher();
         manager.handledViews = null;
         manager.keyListenerMap = null;
         manager.rootView = null;
         target.setTag(R.id.tag_unhandled_key_event_manager, manager);
      }

      Reference lastEvent = manager.rootView;
      // The last event is held weakly. The same KeyEvent arriving a second time is not processed
      // again and yields false.
      if (lastEvent == null || lastEvent.get() != event) {
         manager.rootView = new WeakReference<>(event);
         if (manager.keyListenerMap == null) {
            manager.keyListenerMap = new SparseArray<>();
         }

         SparseArray keyListenerMap = manager.keyListenerMap;
         // On key up, the mapping for that key code is taken out, so it lasts only from press to
         // release.
         if (event.getAction() == KeyEvent.ACTION_UP) {
            int index = keyListenerMap.indexOfKey(event.getKeyCode());
            if (index >= 0) {
               viewReference = (WeakReference) keyListenerMap.valueAt(index);
               keyListenerMap.removeAt(index);
            }
         }

         if (viewReference == null) {
            viewReference = (WeakReference) keyListenerMap.get(event.getKeyCode());
         }

         if (viewReference != null) {
            View currentDispatchingView = (View) viewReference.get();
            if (currentDispatchingView != null && currentDispatchingView.isAttachedToWindow()) {
               ArrayList listeners = (ArrayList) currentDispatchingView.getTag(R.id.tag_unhandled_key_listeners);
               if (listeners != null) {
                  int lastIndex = listeners.size() - 1;
                  if (lastIndex >= 0) {
                     throw HashUtils2.unhandledListenerError(lastIndex, listeners);
                  }
               }
            }
            // True whenever a view was recorded for the key code, even if that view is gone or
            // detached.
            return true;
         }
      }
      return false;
   }

    public static boolean dispatchKeyEventCompat(KeyEventDispatcherComponent keyEventDispatcher,
                                                 View view, Window.Callback callback, KeyEvent keyEvent) {
        if (keyEventDispatcher == null) {
            return false;
        }
        // On API 28 and above the dispatcher's own dispatch is used directly, and none of the
        // steps below run.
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

                // The hidden onMenuKeyEvent method is looked up once per process. The flag is set
                // even when the lookup fails, so a missing method is not searched for again.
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
                        // A null result from the reflective call counts as not handled.
                        if (result != null) {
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

            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }

            View decorView = window.getDecorView();
            if (ViewCompatCache.dispatchKeyEvent(decorView, keyEvent)) {
                return true;
            }
            // With no decor view, dispatch runs without a dispatcher state.
            return (decorView != null)
                    ? keyEvent.dispatch((Activity) callback, decorView.getKeyDispatcherState(),
                    (Activity) callback) : keyEvent.dispatch((Activity) callback,
                    null, (Activity) callback);
        }
        if (callback instanceof Dialog) {
            // Dialog exposes no getter for its key listener, so the private field is read by
            // reflection. As with the menu method, the lookup is tried only once.
            if (!sKeyListenerResolved) {
                try {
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
            // The dialog's own key listener is asked before the window, and it can consume the
            // event.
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
        // For any other callback, the view's listeners are asked first, then the dispatcher's
        // default handling.
        return (view != null && ViewCompatCache.dispatchKeyEvent(view, keyEvent))
                || keyEventDispatcher.superDispatchKeyEvent(keyEvent);
    }

    /**
     * Returns width / height, or -1 when the URI is empty, the load type is not 0 to 2, or the
     * size cannot be read. For example, 1920x1080 gives about 1.78.
     */
    public static float getAspectRatio(int loadType, Context context, String uri, boolean crypt) {
        if (!TextUtils.isEmpty(uri)) {
            ImageSize imageSize = null;
            boolean isEmpty = TextUtils.isEmpty(uri);

            if (!isEmpty) {
                if (loadType == 0) {
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inJustDecodeBounds = true;

                    // For type 0 the encrypted source is read through the asset manager and only
                    // its bounds are decoded. Type 1 honours crypt, while type 2 always reads the
                    // file unencrypted.
                    if (crypt) {
                       ImageUtils.decodeByteArraySafely(
                               GPUImageNativeLibrary.aesDecrypt(context, context.getAssets(), uri), option);
                    } else {
                        NameResolver.decodeFile(context, uri, option);
                    }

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
                return imageSize.width * 1.0F / imageSize.height;
            }
        }

        return -1.0F;
    }

    public static Bitmap loadBitmap(Context context, String uri, boolean crypt, boolean useCache, int loadType, int sampleSize) {
        Bitmap bitmap;

        // Load type 0 goes through the URI-keyed cache. Any other value reads from disk and uses
        // sampleSize as the requested size.
        if (loadType == 0) {
            bitmap = loadBitmapCached(context, uri, crypt, uri, useCache);
        } else {
            bitmap = loadBitmapFromDisk(context, uri, sampleSize, crypt, useCache);
        }
        return bitmap;
    }

    public static Bitmap loadBitmapCached(Context context, String uri, boolean crypt, String cacheKey, boolean useCache) {
        boolean isEmpty = TextUtils.isEmpty(uri);
        Bitmap bitmap = null;
        if (!isEmpty) {
            // An empty cache key falls back to the URI.
            if (TextUtils.isEmpty(cacheKey)) {
                cacheKey = uri;
            }
            ImageCache cache = ImageCache.getInstance();
            BitmapDrawable cached = cache.get(cacheKey);
            // A cache hit counts only when the bitmap is present and valid. Otherwise the image is
            // decoded again.
            if (cached == null || cached.getBitmap() == null || !ImageUtils.isBitmapValid(cached.getBitmap())) {
                boolean isUriEmpty = TextUtils.isEmpty(uri);
                BitmapDrawable drawable = null;
                if (!isUriEmpty) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    if (crypt) {
                        bitmap = ImageUtils.decodeByteArraySafely(
                        GPUImageNativeLibrary.aesDecrypt(context, context.getAssets(), uri), options);
                    }
                    // If decrypting and decoding gives no bitmap, the same URI is decoded as a
                    // plain file.
                    if (bitmap == null) {
                       bitmap = NameResolver.decodeFile(context, uri, options);
                    }

                    if (bitmap != null) {
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    }
                }

                if (drawable == null || !ImageUtils.isBitmapValid(drawable.getBitmap())) {
                    return null;
                }
                // With useCache false the bitmap is still returned but never stored.
                if (useCache) {
                    cache.put(cacheKey, drawable);
                }
                return drawable.getBitmap();
            }

            return cached.getBitmap();
        }
        return null;
    }

      public static Bitmap decodeBitmapFromFile(int reqSize, Context ctx, String path, boolean crypt) {
          FileInputStream fileStream = null;
          Bitmap bitmap;

          try {
              BitmapFactory.Options options = new BitmapFactory.Options();
              options.inPreferredConfig = Bitmap.Config.ARGB_8888;

              // The encrypted path reads the whole file into one array and decodes it at full
              // size. The plain path subsamples using reqSize as both the width and height target.
              if (crypt) {
                  File file = new File(path);
                  fileStream = new FileInputStream(file);
                  byte[] buffer = new byte[(int) file.length()];
                  fileStream.read(buffer);
                  bitmap = ImageUtils.decodeByteArraySafely(GPUImageNativeLibrary.decrypt(ctx, buffer), options);
              } else {
                  options.inJustDecodeBounds = true;
                  ImageSize imageSize = ImageUtils.getImageSize(ctx, path);
                  options.inSampleSize = ImageUtils.calculateSampleSize(reqSize, reqSize, imageSize.width, imageSize.height);
                  options.inJustDecodeBounds = false;
                  bitmap = ImageUtils.loadBitmapWithRetries(ctx, MediaMetadataUtils.pathToUri(path), options, 2);
              }

              return bitmap;
          } catch (Exception e) {
              return null;
          } finally {
              FileUtils.closeQuietly(fileStream);
          }
      }

      public static Bitmap loadBitmapFromDisk(Context context, String path, int reqSize, boolean crypt, boolean useCache) {
            if (TextUtils.isEmpty(path)) {
              Logger2.log("ImageLoadUtils", "getBitmapFromDisk failed: uri == null");
               return null;
            }

          ImageCache cache = ImageCache.getInstance();
          String s = path;
          // Each requested size gets its own cache entry. For example, "/a/b.jpg" at 512 is stored
          // as "/a/b.jpg512". With reqSize 0 or less the key is the bare path, which is the same
          // key loadBitmapCached uses for that path.
          if (reqSize > 0) {
              s = path + reqSize;
          }

          BitmapDrawable cached = cache.get(s);
          if (cached == null || cached.getBitmap() == null || !ImageUtils.isBitmapValid(cached.getBitmap())) {
              if (!FileUtils.isValidFilePath(path)) {
                  return null;
              }

              Bitmap bitmap1 = decodeBitmapFromFile(reqSize, context, path, crypt);
              // An invalid decode is still returned, but it is never cached.
              if (ImageUtils.isBitmapValid(bitmap1) && useCache) {
                  cache.put(s, new BitmapDrawable(bitmap1));
              }

              return bitmap1;
          }

          return cached.getBitmap();
      }

    public static Bitmap loadThumbnail(Context context, String uri) {
        int scaledWidth = 512;
        // 512 is passed as the load type, so this takes the disk path with size 0, whose cache key
        // is the bare URI.
        Bitmap bitmap = loadBitmap(context, uri, false, true, 512, 0);
        if (bitmap != null) {
            int scaledHeight;
            // The width is checked first, and the result keeps the aspect ratio with integer
            // truncation. For example, 2000x1500 becomes 512x384, and 400x1024 becomes 200x512.
            // Bitmaps that fit in 512 on both sides are returned as they are.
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
                // The scaled copy replaces the input, and the input is recycled.
                ImageUtils.recycleBitmap(bitmap);
                return scaledBitmap;
            }
        }

        return bitmap;
    }

      public static ImageSize getImageSize(Context ctx, String path, boolean crypt) {
          // An invalid path or any exception gives null.
          if (!FileUtils.isValidFilePath(path)) {
              return null;
          }
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;

          try {
              // When encrypted, the file itself is decrypted, not an asset, and only its bounds
              // are decoded. Zero or negative dimensions give null.
              if (crypt) {
                  File file = new File(path);
                  InputStream inputStream = new FileInputStream(file);
                  byte[] buffer = new byte[(int) file.length()];
                  inputStream.read(buffer);
                  byte[] decrypted = GPUImageNativeLibrary.decrypt(ctx, buffer);
                  inputStream.close();
                  ImageUtils.decodeByteArraySafely(decrypted, options);
                  return options.outWidth > 0 && options.outHeight > 0 ? new ImageSize(options.outWidth, options.outHeight) : null;

              }
              return ImageUtils.getImageSize(ctx, path);
          } catch (Exception e) {
              return null;
          }
      }

   public abstract Object decodeValue(DecodeSource arg1, Continuation arg2);

    public static void loadNativeLibrary(Context context, String libraryName) {
        try {
            VariantHolder variantHolder = new VariantHolder(3);

            if (context == null) {
                MultiFunctionAdapter.throwIllegalArgumentMessage("Given context is null");
                return;
            }

            if (libraryName == null || libraryName.length() == 0) {
                MultiFunctionAdapter.throwIllegalArgumentMessage("Given library is either null or empty");
                return;
            }

            VariantHolder.format("Beginning load of %s...", libraryName);

            HashSet loadedSystemLibraries = (HashSet) variantHolder.primary;
            if (loadedSystemLibraries.contains(libraryName)) {
                VariantHolder.format("%s already loaded previously!", libraryName);
                return;
            }
            // The normal system load is tried first. Extraction from the package only runs after
            // it throws UnsatisfiedLinkError.
            try {
                System.loadLibrary(libraryName);
                loadedSystemLibraries.add(libraryName);
                VariantHolder.format("%s (%s) was loaded normally!", libraryName, null);
                return;
            } catch (UnsatisfiedLinkError e) {
                VariantHolder.format("Loading the library normally failed: %s", Log.getStackTraceString(e));
            }

            VariantHolder.format("%s (%s) was not loaded normally, re-linking...", libraryName, null);
            File libFile = variantHolder.getLibraryFile(context, libraryName);
            // An existing file at the target path is loaded as it is, without extracting again.
            // Extraction only happens when nothing is there.
            if (!libFile.exists()) {
                File workaroundFile = context.getDir("lib", Context.MODE_PRIVATE);
                File workaroundLibFile = variantHolder.getLibraryFile(context, libraryName);
                String mappedLibName = LibraryLinker.mapLibraryName(libraryName);

                // Remove stale copies of this library left by earlier extractions
                File[] existingFiles = workaroundFile.listFiles(new ExtensionFilter(1, mappedLibName));
                if (existingFiles != null) {
                    for (File existingFile : existingFiles) {
                        // Only the file at the target path survives. Every other file in the
                        // private lib directory whose name matches the mapped library name is
                        // deleted.
                        if (!existingFile.getAbsolutePath().equals(workaroundLibFile.getAbsolutePath())) {
                            existingFile.delete();
                        }
                    }
                }

                // An empty SUPPORTED_ABIS falls back to the older CPU_ABI fields. CPU_ABI2 is
                // added only when it is non-empty, so the search order stays primary ABI first.
                String[] abis = Build.SUPPORTED_ABIS;
                if (abis.length <= 0) {
                    String secondaryAbi = Build.CPU_ABI2;
                    if (secondaryAbi != null && secondaryAbi.length() != 0) {
                        abis = new String[]{Build.CPU_ABI, secondaryAbi};
                    } else {
                        abis = new String[]{Build.CPU_ABI};
                    }
                }

                String mappedFileName = LibraryLinker.mapLibraryName(libraryName);
                Source source = null;
                try {
                    source = ChannelHolder.findSource(context, abis, mappedFileName);
                    if (source == null) {
                        String[] availableLibraries;
                        try {
                            availableLibraries = ChannelHolder.listLibraries(context, mappedFileName);
                        } catch (Exception e) {
                            availableLibraries = new String[] { e.toString() };
                        }
                        // The message lists the ABIs searched and the libraries actually found.
                        // When listing fails, the exception text takes the place of that list.
                        throw new MissingLibraryException(BuilderTexts.appendAndToString(
                                StringBuilders.of("Could not find '", mappedFileName, "'. Looked for: ")
                                        .append(Arrays.toString(abis)).append(", but only found: "),
                                Arrays.toString(availableLibraries), "."));
                    }

                    ZipFile zipFile = (ZipFile) source.library;
                    // Each attempt first makes sure the target file exists. If it is missing and
                    // cannot be created, the attempt is skipped. After five failed attempts the
                    // file is loaded anyway, and System.load then fails with UnsatisfiedLinkError.
                    for (int i = 0; i < 5; i++) {
                        VariantHolder.format("Found %s! Extracting...", mappedFileName);
                        try {
                            if (!libFile.exists() && !libFile.createNewFile()) {
                                continue;
                            }
                        } catch (IOException e) {
                            continue;
                        }

                        InputStream inputStream = null;
                        FileOutputStream outputStream = null;
                        boolean extracted = false;
                        try {
                            inputStream = zipFile.getInputStream((ZipEntry) source.entry);
                            outputStream = new FileOutputStream(libFile);
                            byte[] buffer = new byte[4096];
                            long written = 0L;
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                                written += (long) read;
                            }
                            outputStream.flush();
                            // The data is synced to the device before the length check, so the
                            // check and the later System.load see bytes that are actually on disk.
                            outputStream.getFD().sync();
                            extracted = written == libFile.length();
                        } catch (IOException e) {
                            // The extraction is attempted again
                        } finally {
                            ChannelHolder.closeQuietly(inputStream);
                            ChannelHolder.closeQuietly(outputStream);
                        }

                        if (extracted) {
                            // The file is made readable and executable by everyone but writable
                            // only by the owner.
                            libFile.setReadable(true, false);
                            libFile.setExecutable(true, false);
                            libFile.setWritable(true);
                            break;
                        }
                    }
                } finally {
                    if (source != null) {
                        try {
                            ((ZipFile) source.library).close();
                        } catch (IOException e) {
                            // Ignore
                        }
                    }
                }
            }

            String absolutePath = libFile.getAbsolutePath();
            System.load(absolutePath);
            loadedSystemLibraries.add(libraryName);
            VariantHolder.format("%s (%s) was re-linked!", libraryName, null);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static List loadCollageLayouts(ContextWrapper context) {
        String json = StreamUtils.readString(context.getResources()
                .openRawResource(R.raw.local_collage_layout));
        JsonListParser.getInstance();
        List groups = JsonListParser.parseList(CollageLayoutRvGroup.class, json);
        for (int i = 0; i < groups.size(); i++) {
            CollageLayoutRvGroup group = (CollageLayoutRvGroup) groups.get(i);
            // Items without a source path get their locations parsed from the icon path. Items
            // with a source path are left as loaded.
            for (int j = 0; j < group.mItems.size(); j++) {
                CollageLayoutRvItem item = group.mItems.get(j);
                if (TextUtils.isEmpty(item.mSourcePath)) {
                    item.mNormalLocations = CollageLocationParser.parse(item.mIconPath);
                }
            }
        }
        CollageLayoutStore.getInstance();
        // The parsed list replaces any layout groups stored before.
        CollageLayoutStore.layoutGroups = groups;
        return groups;
    }

    // Drops leading, trailing and repeated slashes
    public static String normalizePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // A path with no leading, trailing or doubled slash is returned unchanged without
        // rebuilding.
        if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
            return path;
        }
        StringBuilder builder = new StringBuilder();
        // The -1 limit keeps empty segments, and they are then skipped, so "//a//b/" becomes
        // "a/b".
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

   @Override
   public void encodeInt(int value) {
      // Every primitive encoder in this base throws. A subclass must override each type it
      // supports.
      this.throwUnsupportedType(value);
   }

   @Override
   public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, Serializer serializer, Object value) {
      // Each element method calls the header hook first and then the matching value method.
      // Overriding the hook places output before every element.
      this.encodeElementHeader(descriptor, index);
      SerialDescriptor valueDescriptor = serializer.getDescriptor();

      // A nullable descriptor lets the serializer handle null itself. Otherwise null goes to
      // encodeNull, which throws here by default.
      if (valueDescriptor.isNullable()) {
         this.encodeObject(serializer, value);
      } else {
         if (value == null) {
            this.encodeNull();
         } else {
            this.encodeObject(serializer, value);
         }
      }
   }

   @Override
   public void encodeLong(long value) {
      this.throwUnsupportedType(value);
   }

    @Override
    public Encoder encodeInlineElement(ArrayTypeName arg1, int index) {
        encodeElementHeader(arg1, index);
        SerialDescriptor elementDescriptor = arg1.getElementDescriptor(index);
        return encodeInline(elementDescriptor);
    }

   @Override
   public void encodeString(String value) {
      this.throwUnsupportedType(value);
   }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        encodeElementHeader(descriptor, index);
        encodeFloat(value);
    }

    public void encodeElementHeader(SerialDescriptor descriptor, int index) {
    }

   public void throwUnsupportedType(Object value) {
        // The value is always a boxed primitive or a string here, so getClass is called on a
        // non-null object.
        String msg = "Non-serializable " + ReflectionHolder.factory.describe(value.getClass()) + " is not supported by "
                + ReflectionHolder.factory.describe(getClass()) + " encoder";
        throw new SerializationException(msg);
   }

   @Override
   public void endStructure(SerialDescriptor descriptor) {
   }

    @Override
    public MessageWriter beginStructure(SerialDescriptor arg1) {
        // Nested structures are written by this same encoder, and closing a structure does
        // nothing.
        return this;
    }

   @Override
   public void encodeNull() {
      String message = "'null' is not supported by default";
      throw new SerializationException(message);
   }

   @Override
   public void encodeDouble(double value) {
      this.throwUnsupportedType(value);
   }

   @Override
   public void encodeShort(short value) {
      this.throwUnsupportedType(value);
   }

   @Override
   public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
      this.encodeElementHeader(descriptor, index);
      this.encodeLong(value);
   }

   @Override
   public void encodeByte(byte value) {
      this.throwUnsupportedType(value);
   }

   @Override
   public void encodeBoolean(boolean value) {
      this.throwUnsupportedType(value);
   }

   @Override
   public Encoder encodeInline(SerialDescriptor descriptor) {
      return this;
   }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        this.encodeElementHeader(descriptor, index);
        this.encodeBoolean(value);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, Serializer serializer, Object value) {
        this.encodeElementHeader(descriptor, index);
        this.encodeObject(serializer, value);
    }

   @Override
   public void encodeFloat(float value) {
      this.throwUnsupportedType(value);
   }

   @Override
   public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
      this.encodeElementHeader(descriptor, index);
      this.encodeDouble(value);
   }

    @Override
    public void encodeByteElement(ArrayTypeName arg1, int index, byte value) {
       this.encodeElementHeader(arg1, index);
       this.encodeByte(value);
    }

   @Override
   public void encodeChar(char value) {
      this.throwUnsupportedType(value);
   }

   @Override
   public void encodeEnum(SerialDescriptor descriptor, int index) {
      // The index is boxed and passed on, so the error names the index's type rather than the
      // enum's.
      this.throwUnsupportedType(index);
   }

   @Override
   public void encodeShortElement(ArrayTypeName arg1, int index, short value) {
      this.encodeElementHeader(arg1, index);
      this.encodeShort(value);
   }

    @Override
    public void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        encodeElementHeader(descriptor, index);
        encodeInt(value);
    }

   @Override
   public void encodeStringElement(SerialDescriptor descriptor, int index, String name) {
      this.encodeElementHeader(descriptor, index);
      this.encodeString(name);
   }

   @Override
   public void encodeCharElement(ArrayTypeName arg1, int index, char value) {
      this.encodeElementHeader(arg1, index);
      this.encodeChar(value);
   }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static final void validateDescriptorPath(ProtoDescriptor descriptor, ClassNameResolver classNameResolver,
                                                    PropertyDescriptor propertyDescriptor, ClassIdValue resultClassId) {
        String name = ((PropertyDescriptorImpl) propertyDescriptor).signature.name.value;
        resultClassId.getValue();
    }

    static {
        sLruCache = new PurgeTask(3);
        sLibraryLoader = new MultiDispatcher(1);
        sLibraryLinker = new LibraryLinker(1);
        sLibraryExtractor = new TypedDispatcher(1);
    }

   /**
    * These flags record that a reflective lookup was attempted, so a failed lookup stays null and
    * is not retried.
    */
   public static boolean sKeyMethodResolved;
   public static boolean sKeyListenerResolved;
   public static Method sOnMenuKeyEventMethod;
   public static Field sOnKeyListenerField;
   public static int sUnusedCounter;
   public static final MultiDispatcher sLibraryLoader;
   public static final LibraryLinker sLibraryLinker;
   public static final TypedDispatcher sLibraryExtractor;
   /**
    * Four (x, y) pairs, eight floats in all.
    */
   public static final float[] TEXTURE_COORDS = new float[] {
      0.0f, 1.0f,
      1.0f, 1.0f,
      0.0f, 0.0f,
      1.0f, 0.0f
   };
   public static final zzdxz sEmptyHolder = new zzdxz();
   public static final PurgeTask sLruCache;
   public static Boolean sCompatChecked;
}
