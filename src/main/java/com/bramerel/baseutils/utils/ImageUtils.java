/*
 * Static bitmap helpers that decode images from content URIs, byte arrays and resources, correct
 * EXIF orientation, scale, crop to opaque content, save to disk and recycle bitmaps.
 * loadScaledBitmap and loadBitmapSafely both go through loadBitmapWithRetries, which calls
 * loadBitmap again with a larger inSampleSize after a null result or an OutOfMemoryError.
 * loadBitmap rotates or mirrors the decoded bitmap with applyMatrix, and copyToArgb8888 converts
 * unusual configs or color spaces. Most failures are reported through Analytics and returned as
 * null rather than thrown. Replaced bitmaps are released through recycleBitmap, which shares state
 * with BitmapRef.registry and ImageCache. Several helpers change fields of the
 * BitmapFactory.Options they are given.
 */
package com.bramerel.baseutils.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bramerel.baseutils.cache.ImageCache;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

import unnamed.BitmapRef;
import unnamed.CommonUtilsKt;
import unnamed.Analytics;
import unnamed.IdentityMatcher;
import unnamed.ImageSize;
import unnamed.Logger2;
import unnamed.MediaMetadataUtils;

/**
 * Declared abstract so it is never instantiated; every member is static.
 */
public abstract class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * Returns a power of two: 1 when either input side is zero or negative, otherwise doubled
     * until the chosen side ratio is 1.8 or less.
     */
    public static int calculateSampleSize(int inWidth, int inHeight, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (inWidth > 0 && inHeight > 0) {
            // Compares aspect ratios. When the input is relatively wider than the request, the
            // heights are compared; otherwise the widths are.
            if ((1.0f * inWidth) / inHeight > (1.0f * reqWidth) / reqHeight) {
                float ratio = (1.0f * reqHeight) / inHeight;
                // Example: input 100x100 and request 400x200. The input aspect 1 is below 2, so
                // the widths are used and ratio = 400/100 = 4. After doubling twice the ratio is
                // 1, giving 4.
                while (ratio > 1.8f) {
                    inSampleSize *= 2;
                    ratio /= 2f;
                }
            } else {
                float ratio = (1.0f * reqWidth) / inWidth;
                while (ratio > 1.8f) {
                    inSampleSize *= 2;
                    ratio /= 2f;
                }
            }
        }
        return inSampleSize;
    }

    /**
     * Like calculateSampleSize, but the loop also continues while the limit ratio exceeds 1.1.
     * loadScaledBitmap passes the target size as "in" and the image size as "req".
     */
    public static int calculateSampleSizeWithLimit(int inWidth, int inHeight, int reqWidth, int reqHeight, int maxSizeLimit) {
        int inSampleSize = 1;
        if (inWidth > 0 && inHeight > 0) {
            if ((1.0f * inWidth) / inHeight > (1.0f * reqWidth) / reqHeight) {
                float ratio = (1.0f * reqWidth) / inWidth;
                float maxRatio = (1.0f * reqHeight) / maxSizeLimit;
                // Example from loadScaledBitmap: target 500x500, image 4000x3000, limit 500. The
                // aspect 1 is below 1.333, so ratio = 3000/500 = 6 and maxRatio = 4000/500 = 8. At
                // size 4 these are 1.5 and 2, so the loop continues to 8, where they become 0.75
                // and 1.
                while (ratio > 1.8f || maxRatio > 1.1) {
                    inSampleSize *= 2;
                    maxRatio /= 2f;
                    ratio /= 2f;
                }
            } else {
                float ratio = (1.0f * reqHeight) / inHeight;
                float maxRatio = (1.0f * reqWidth) / maxSizeLimit;
                while (ratio > 1.8f || maxRatio > 1.1) {
                    inSampleSize *= 2;
                    maxRatio /= 2f;
                    ratio /= 2f;
                }
            }
        }
        return inSampleSize;
    }

    /**
     * Tries Bitmap.createBitmap up to three times, calling System.gc twice before each retry.
     * Every failure, including invalid sizes, is reported. Returns null if all three attempts
     * fail.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) {
        boolean failed = false;
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (Throwable e) {
            Analytics.recordException(new ImageUtils$RecordLoadImageException("createBitmap", e), null, "");
            failed = true;
        }
        // A second attempt runs only after a thrown error or a null result; the third attempt
        // follows the same rule.
        if (bitmap == null || failed) {
            System.gc();
            System.gc();
            failed = false;
            try {
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (Throwable e) {
                failed = true;
                Analytics.recordException(new ImageUtils$RecordLoadImageException("createBitmap", e), null, "");
            }
        }
        if (bitmap == null || failed) {
            System.gc();
            System.gc();
            try {
                bitmap = Bitmap.createBitmap(width, height, config);
            } catch (Throwable e) {
                Analytics.recordException(new ImageUtils$RecordLoadImageException("createBitmap", e), null, "");
            }
        }
        return bitmap;
    }

    /**
     * Decodes in a loop while the result is null and retryCount is not negative. Passing 4 allows
     * up to five decodes, at retryCount 4, 3, 2, 1 and 0. The caller's options.inSampleSize is
     * doubled in place between attempts, so the caller sees the final value.
     */
    public static Bitmap loadBitmapWithRetries(Context context, Uri uri, BitmapFactory.Options options, int retryCount) {
        Bitmap bitmap = null;
        do {
            try {
                bitmap = loadBitmap(context, uri, options);
                if (bitmap != null) {
                    if (needsColorSpaceConversion(bitmap)) {
                        bitmap = copyToArgb8888(bitmap);
                    }
                } else if (retryCount >= 0) {
                    options.inSampleSize <<= 1;
                } else {
                    return null;
                }
            } catch (OutOfMemoryError e) {
                System.gc();
                Analytics.recordException(new ImageUtils$RecordLoadImageException("loadBitmap2", e), null, "");
                options.inSampleSize <<= 1;
            } catch (Exception e2) {
                Analytics.recordException(new ImageUtils$RecordLoadImageException("loadBitmap2", e2), null, "");
                return null;
            }
            retryCount--;
        } while (bitmap == null && retryCount >= 0);
        return bitmap;
    }

    /**
     * Reads EXIF orientation from the URI's file path, decodes the URI with the given options,
     * then applies any rotation or mirroring the orientation calls for. Returns null if both
     * decode routes fail.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, BitmapFactory.Options options) {
        long startTime = System.currentTimeMillis();
        ParcelFileDescriptor pfd = null;
        InputStream inputStream = null;
        // 使用Exif旋转图片
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        Bitmap bitmap = null;
        try {
            // The path is used only for EXIF. When it is invalid, getExifOrientation returns 0
            // (undefined) and no transform is applied.
            String path = MediaMetadataUtils.uriToFilePath(uri);
            orientation = getExifOrientation(path);
            // From Android Q onward the first attempt decodes from a file descriptor; older
            // releases use the resolver's input stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                FileDescriptor fd = pfd.getFileDescriptor();
                bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
            } else {
                inputStream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            }
        } catch (Throwable e) {
            Analytics.recordException(new ImageUtils$RecordLoadImageException("loadBitmap", e), null, "");
            Logger2.log(TAG, "load bitmap from fd failed: " + e.getMessage());
        } finally {
            CommonUtilsKt.closeQuietly(pfd);
            CommonUtilsKt.closeQuietly(inputStream);
        }
        // Fallback after a thrown error or a null decode: a fresh input stream from the content
        // resolver, closed again in the finally block.
        if (bitmap == null) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (Throwable e) {
                Analytics.recordException(new ImageUtils$RecordLoadImageException("loadBitmap", e), null, "");
                Logger2.log(TAG, "load bitmap from stream failed: " + e.getMessage());
            } finally {
                CommonUtilsKt.closeQuietly(inputStream);
            }
        }
        // Normal and undefined orientations leave the bitmap as decoded. Any value not listed in
        // the switch leaves the matrix at identity, and applyMatrix then makes a plain copy.
        if (bitmap != null && orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    // A -90 degree rotation gives the same result as rotating 270 degrees.
                    matrix.setRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    // Rotating 180 degrees and then mirroring horizontally is equivalent to a
                    // vertical flip. The two cases below combine a quarter turn with a mirror in
                    // the same way.
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
            }
            // 旋转Bitmap
            Bitmap rotatedBitmap = applyMatrix(bitmap, matrix);
            // A valid result replaces the decoded bitmap, which is released through recycleBitmap.
            // An invalid result is only logged.
            if (ImageUtils.isBitmapValid(rotatedBitmap)) {
                recycleBitmap(bitmap);
                bitmap = rotatedBitmap;
            } else {
                Logger2.log(TAG, "switchRotateBitmapIfNeed  error");
            }
        }
        return bitmap;
    }

    /**
     * Draws src through the matrix into a new bitmap sized to the transformed bounds. Keeps src's
     * config, or RGB_565 when src reports none.
     */
    public static Bitmap applyMatrix(Bitmap src, Matrix matrix) {
        int width = src.getWidth();
        int height = src.getHeight();
        android.graphics.Rect srcRect = new android.graphics.Rect(0, 0, width, height);
        RectF dstRectF = new RectF(0, 0, width, height);
        Bitmap.Config config = src.getConfig();
        if (config == null) {
            config = Bitmap.Config.RGB_565;
        }
        // An identity matrix gives a same-sized copy made with plain createBitmap rather than
        // createBitmapSafely.
        if (matrix.isIdentity()) {
            Bitmap bmp = Bitmap.createBitmap(width, height, config);
            Canvas cv = new Canvas(bmp);
            cv.drawBitmap(src, srcRect, dstRectF, null);
            return bmp;
        }
        RectF deviceRectF = new RectF();
        // The mapped rectangle is the bounding box after the transform. Example: a 400x300 source
        // rotated 90 degrees maps to left -300, top 0, right 0, bottom 400, giving a 300x400
        // destination.
        matrix.mapRect(deviceRectF, dstRectF);
        Bitmap dest = null;
        int neww = Math.round(deviceRectF.width());
        int newh = Math.round(deviceRectF.height());
        dest = createBitmapSafely(neww, newh, config);
        // If allocation fails, the source instance itself is returned, so callers may get back the
        // bitmap they passed in.
        if (dest == null) {
            Logger2.log(TAG, "Create new bitmap failed when matrix is not identity");
            return src;
        }
        Canvas canvas = new Canvas(dest);
        // Shifts the transformed content so its bounding box starts at the origin. In the
        // 90-degree example the shift is 300 pixels right.
        canvas.translate(-deviceRectF.left, -deviceRectF.top);
        canvas.concat(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(src, srcRect, dstRectF, paint);
        return dest;
    }

    /**
     * Recycles a bitmap at most once across threads. Null and already-recycled bitmaps are
     * ignored, and a successful recycle is also removed from ImageCache.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int identityHashCode = System.identityHashCode(bitmap);
            LinkedHashMap refs = BitmapRef.registry;
            BitmapRef bitmapRef;
            // Look up (or register) the shared reference for this bitmap instance
            synchronized (refs) {
                // The registry is keyed by identity hash. removeIf runs an IdentityMatcher over
                // every entry and removes each entry it accepts. If the matcher leaves nothing in
                // found, a new BitmapRef for this bitmap is registered.
                Ref.ObjectRef found = new Ref.ObjectRef();
                Collection entries = refs.entrySet();
                IdentityMatcher matcher = new IdentityMatcher(identityHashCode, found);
                entries.removeIf(matcher);
                if (found.element == null) {
                    found.element = new BitmapRef(bitmap);
                    refs.put(identityHashCode, found.element);
                }
                bitmapRef = (BitmapRef) found.element;
            }
            AtomicBoolean recycling = bitmapRef.recycling;
            Bitmap bitmap2 = bitmapRef.bitmap;
            // Quick exit when the bitmap is already recycled or another thread is recycling it.
            // The compareAndSet below is what lets only one thread through.
            if (bitmap2.isRecycled() || recycling.get()) {
                return;
            }
            if (!recycling.compareAndSet(false, true)) {
                return;
            }
            try {
                bitmap2.recycle();
                ImageCache.getInstance().removeRecycled(bitmap2);
            } finally {
                // Clears the flag even if recycle or the cache removal throws, so the ref is not
                // left marked as recycling.
                recycling.compareAndSet(true, false);
            }
        }
    }

    /**
     * 比较并回收一个Bitmap对象。
     */
    public static void recycleIfDifferent(Bitmap bitmap1, Bitmap bitmap2) {
        // Compares by reference, so a helper that returned its input unchanged, such as
        // scaleBitmap at the same size, does not have its result recycled.
        if (bitmap1 != null && bitmap1 != bitmap2) {
            recycleBitmap(bitmap1);
        }
    }

    /**
     * Null entries are skipped by recycleBitmap; the varargs array itself must not be null.
     */
    public static void recycleAll(Bitmap... bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            recycleBitmap(bitmap);
        }
    }

    /**
     * Invalid bitmaps and those whose longest side is 512 or less are returned unchanged. Example:
     * 1024x768 has scaleFactor 2 and becomes 512x384.
     */
    public static Bitmap downscaleIfLarge(Bitmap bitmap) {
        if (!isBitmapValid(bitmap)) {
            return bitmap;
        }
        int maxDim = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scaleFactor = maxDim / 512f;
        if (scaleFactor > 1f) {
            return scaleBitmapToSize(bitmap, 512f);
        }
        return bitmap;
    }

    /**
     * Scales so the longer side equals targetSize and keeps the aspect ratio. A square or portrait
     * bitmap takes the else branch. Small bitmaps are scaled up.
     */
    public static Bitmap scaleBitmapToSize(Bitmap bitmap, float targetSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float aspectRatio = width * 1f / height;
        int newWidth = (int) targetSize;
        int newHeight = (int) targetSize;
        // Example with target 512: 1000x750 has aspect 1.333 and gives 512x384, while 703x1000 has
        // aspect 0.703 and gives newWidth 359.
        if (width > height) {
            newHeight = (int) (newWidth / aspectRatio);
        } else {
            newWidth = (int) (newHeight * aspectRatio);
        }
        // Only the width is forced even, so the 359 above becomes 360. The height keeps its
        // truncated value.
        if (newWidth % 2 != 0) {
            newWidth += 1;
        }
        return scaleBitmap(newWidth, newHeight, bitmap);
    }

    /**
     * Returns null for null input and the same instance when the size already matches. Otherwise
     * it makes a filtered, scaled copy.
     */
    public static Bitmap scaleBitmap(int targetWidth, int targetHeight, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() == targetWidth && bitmap.getHeight() == targetHeight) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(targetWidth / (float) width, targetHeight / (float) height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns a subset of bitmap covering the bounds from findOpaqueBounds, or null when no usable
     * region is found.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, boolean isPaddingEnabled) {
        Logger2.log(3, "cropBitmap ", "cropBitmap start");
        int[] rect = findOpaqueBounds(bitmap, isPaddingEnabled);
        if (rect == null) {
            return null;
        }
        // The bounds array is left, top, right, bottom, with right and bottom exclusive, so width
        // and height are plain differences.
        int width = rect[2] - rect[0];
        int height = rect[3] - rect[1];
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect[0], rect[1], width, height, null, false);
        Logger2.log(3, "cropBitmap ", "cropBitmap end");
        return cropped;
    }

    /**
     * Scans a downscaled copy for the outermost columns and rows that contain a pixel above the
     * alpha threshold, then maps those bounds back to full size. Returns null when nothing
     * qualifies or when the box collapses.
     */
    public static int[] findOpaqueBounds(Bitmap bitmap, boolean isPadding) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleFactor = 1f;
        int maxDim = Math.max(width, height);
        // Larger bitmaps are scanned at lower resolution to reduce getPixel calls. Example:
        // 1000x800 uses 0.2 and scans 200x160.
        if (maxDim > 500) {
            scaleFactor = 0.2f;
        } else if (maxDim > 400) {
            scaleFactor = 0.25f;
        } else if (maxDim > 300) {
            scaleFactor = 0.3f;
        } else if (maxDim > 200) {
            scaleFactor = 0.5f;
        }
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scaleFactor, scaleFactor);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, scaleMatrix, false);
        int scaledWidth = scaledBitmap.getWidth();
        int scaledHeight = scaledBitmap.getHeight();
        int transparentApha;
        // With padding enabled, pixels with alpha of 36 or less count as transparent; otherwise
        // any alpha above 0 counts as content.
        if (!isPadding) {
            transparentApha = 0;
        } else {
            transparentApha = 36;
        }
        // Scans columns from the left and stops at the first column with a qualifying pixel. If
        // none is found the whole bitmap is transparent.
        int l = -1;
        for (int i = 0; i < scaledWidth; i++) {
            for (int j = 0; j < scaledHeight; j++) {
                if (Color.alpha(scaledBitmap.getPixel(i, j)) > transparentApha) {
                    l = i;
                    break;
                }
            }
            if (l != -1) break;
        }
        if (l == -1) {
            return null;
        }
        int t = -1;
        for (int j = 0; j < scaledHeight; j++) {
            for (int i = 0; i < scaledWidth; i++) {
                if (Color.alpha(scaledBitmap.getPixel(i, j)) > transparentApha) {
                    t = j;
                    break;
                }
            }
            if (t != -1) break;
        }
        int r = -1;
        // The right and bottom scans stop before index 0.
        for (int i = scaledWidth - 1; i > 0; i--) {
            for (int j = 0; j < scaledHeight; j++) {
                if (Color.alpha(scaledBitmap.getPixel(i, j)) > transparentApha) {
                    r = i;
                    break;
                }
            }
            if (r != -1) break;
        }
        int b = -1;
        for (int j = scaledHeight - 1; j > 0; j--) {
            for (int i = 0; i < scaledWidth; i++) {
                if (Color.alpha(scaledBitmap.getPixel(i, j)) > transparentApha) {
                    b = j;
                    break;
                }
            }
            if (b != -1) break;
        }
        // Rejected only when both spans are under two scaled pixels.
        if (r - l < 2 && b - t < 2) {
            return null;
        }
        // Left and top are rounded up and right and bottom rounded down, then each side is inset
        // by 2 pixels. Example: width 1000, scaled width 200, l 50 gives ceil(250) + 2 = 252; r
        // 149 gives floor(149/199*1000) - 2 = 746.
        int newL = (int) Math.ceil((l * 1f / scaledWidth) * width) + 2;
        int newT = (int) Math.ceil((t * 1f / scaledHeight) * height) + 2;
        int newR = (int) Math.floor((r * 1f / (scaledWidth - 1)) * width) - 2;
        int newB = (int) Math.floor((b * 1f / (scaledHeight - 1)) * height) - 2;
        if (isPadding) {
            // Padding grows the box outward by 25 pixels at scale 0.2, 20 at 0.25, 16 at 0.3, 10
            // at 0.5 and 5 at 1. In the example the box becomes 227 to 771.
            int padding = (int) (25 / (scaleFactor / 0.2f));
            newL -= padding;
            newT -= padding;
            newR += padding;
            newB += padding;
        }
        // Clamped to the bitmap so that createBitmap in cropBitmap receives an in-range region.
        int finalL = Math.max(0, newL);
        int finalT = Math.max(0, newT);
        int finalR = Math.min(width, newR);
        int finalB = Math.min(height, newB);
        if (finalR <= finalL || finalB <= finalT) {
            return null;
        }
        return new int[]{finalL, finalT, finalR, finalB};
    }

    /**
     * True only for a non-null, unrecycled bitmap with positive width and height.
     */
    public static boolean isBitmapValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    /**
     * Throws IllegalStateException, with the bitmap in the message, for anything isBitmapValid
     * rejects.
     */
    public static void checkBitmap(Bitmap bitmap) {
        if (!isBitmapValid(bitmap)) {
            throw new IllegalStateException("bitmap is invalid: " + bitmap);
        }
    }

    /**
     * Returns the EXIF orientation tag of the file, or 0 when the path is invalid, the tag is
     * missing or reading fails. 0 is ExifInterface's undefined orientation.
     */
    public static int getExifOrientation(String filePath) {
        if (!CommonUtilsKt.isValidFilePath(filePath)) {
            return 0;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            ExifInterface exifReader = new ExifInterface(inputStream);
            int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            return orientation;
        } catch (Throwable e) {
            Analytics.recordException(new ImageUtils$RecordLoadImageException("getExifOrientationType", e), null, "");
            return 0;
        } finally {
            CommonUtilsKt.closeQuietly(inputStream);
        }
    }

    /**
     * Full decode with up to five attempts through loadBitmapWithRetries. Only an OutOfMemoryError
     * escaping that call is caught here.
     */
    public static Bitmap loadBitmapSafely(Context context, Uri uri, BitmapFactory.Options options) {
        Bitmap bMap;
        try {
            // Forced off because a bounds-only decode returns a null bitmap, which the retry loop
            // would treat as a failure.
            options.inJustDecodeBounds = false;
            bMap = loadBitmapWithRetries(context, uri, options, 4);
        } catch (OutOfMemoryError e) {
            Analytics.recordException(new ImageUtils$RecordLoadImageException("loadBitmapToFitContainer", e), null, "");
            return null;
        }
        if (bMap == null) {
            return null;
        }
        return bMap;
    }

    /**
     * Writes bitmap to filePath in the given format and quality and returns the compress result.
     * Returns false for a null path, a null bitmap or an IOException.
     */
    public static boolean saveBitmapToDisk(Bitmap bitmap, Bitmap.CompressFormat format, String filePath, int quality) {
        boolean success = false;
        if (filePath != null && bitmap != null) {
            File file = new File(filePath);
            // Any existing file is deleted first, so a failed write leaves no earlier image
            // behind.
            if (file.exists()) {
                file.delete();
            }
            try {
                // A path with no parent directory makes getParentFile return null. The resulting
                // exception is reported here, and opening the stream then decides the outcome.
                File parentDir = file.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
            } catch (Exception e) {
                Analytics.recordException(new ImageUtils$RecordLoadImageException("saveBitmapToDisk", e), null, "");
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                success = bitmap.compress(format, quality, fos);
            } catch (IOException e) {
                Analytics.recordException(new ImageUtils$RecordLoadImageException("saveBitmapToDisk", e), null, "");
                success = false;
            } catch (IllegalStateException e) {
                Analytics.recordException(new ImageUtils$RecordLoadImageException("saveBitmapToDisk", e), null, "");
                success = false;
                if (file.exists()) {
                    file.delete();
                }
            }
            return success;
        }
        return false;
    }

    /**
     * Draws bitmap into a new ARGB_8888 bitmap, so the pixels are converted into that bitmap's
     * color space.
     */
    public static Bitmap copyToArgb8888(Bitmap bitmap) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        new Canvas(copy).drawBitmap(bitmap, new Matrix(), null);
        // The source is recycled through recycleBitmap, so the caller must use only the returned
        // copy.
        recycleBitmap(bitmap);
        return copy;
    }

    /**
     * True for a null config, for any config other than ARGB_8888 or RGB_565, and for those two
     * configs when they carry a non-sRGB color space.
     */
    public static boolean needsColorSpaceConversion(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        if (config == null || !config.name().equals("ARGB_8888") && !config.name().equals("RGB_565")) {
            return true;
        }
        ColorSpace colorSpace = bitmap.getColorSpace();
        return colorSpace != null && !colorSpace.isSrgb();
    }

    /**
     * For a valid, mutable existing bitmap, tries a width by height subset of it cleared to
     * transparent. Exceptions are ignored. If no bitmap was produced, a new ARGB_8888 bitmap is
     * allocated.
     */
    public static Bitmap reuseOrCreateBitmap(int width, int height, Bitmap existingBitmap) {
        Bitmap reusedBitmap = null;
        if (isBitmapValid(existingBitmap) && existingBitmap.isMutable()) {
            try {
                reusedBitmap = Bitmap.createBitmap(existingBitmap, 0, 0, width, height);
                Canvas canvas = new Canvas(reusedBitmap);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            } catch (Exception e) {
            }
        }
        return reusedBitmap == null ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : reusedBitmap;
    }

    /**
     * Reads the image dimensions with a bounds-only decode and reports them in display
     * orientation. Returns null for an invalid path, a failed decode or a non-positive size.
     */
    public static ImageSize getImageSize(Context context, String filePath) {
        ParcelFileDescriptor pfd = null;
        InputStream inputStream = null;
        if (!CommonUtilsKt.isValidFilePath(filePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Uri uri = MediaMetadataUtils.pathToUri(filePath);
        boolean requireRotate = false;
        try {
            int exifOrientation = getExifOrientation(filePath);
            // These four orientations turn the image a quarter turn, so displayed width and height
            // are the stored height and width.
            if (exifOrientation == ExifInterface.ORIENTATION_TRANSPOSE
                    || exifOrientation == ExifInterface.ORIENTATION_ROTATE_90
                    || exifOrientation == ExifInterface.ORIENTATION_TRANSVERSE
                    || exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                requireRotate = true;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, options);
            } else {
                inputStream = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(inputStream, null, options);
            }
        } catch (Exception e) {
            Analytics.recordException(new ImageUtils$RecordLoadImageException("getImageSize", e), null, "");
        } finally {
            CommonUtilsKt.closeQuietly(pfd);
            CommonUtilsKt.closeQuietly(inputStream);
        }
        // The sizes are read swapped here and swapped back unless a quarter turn applies. Example:
        // a 4000x3000 image tagged ROTATE_90 reports 3000x4000. BitmapFactory leaves -1 and a null
        // MIME type when it cannot read the header.
        int imageWidth = options.outHeight;
        int imageHeight = options.outWidth;
        if (imageWidth != -1 && imageHeight != -1 && options.outMimeType != null) {
            if (!requireRotate) {
                int temp = imageWidth;
                imageWidth = imageHeight;
                imageHeight = temp;
            }
            return (imageWidth > 0 && imageHeight > 0) ? new ImageSize(imageWidth, imageHeight) : null;
        }
        return null;
    }

    public static Bitmap loadScaledBitmap(ContextWrapper context, int targetWidth, int targetHeight, String filePath, Bitmap.Config config) {
        try {
            // The key is plain string concatenation. Example: "/x.jpg", 640, 480 gives
            // "/x.jpg640480".
            String cacheKey = filePath + targetWidth + targetHeight;
            ImageCache imageCache = ImageCache.getInstance();
            BitmapDrawable drawable = imageCache.get(cacheKey);
            // A cached entry is returned only if its bitmap is still valid. Otherwise the image is
            // decoded again and the entry replaced.
            if (drawable == null ? false : isBitmapValid(drawable.getBitmap())) {
                return drawable.getBitmap();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = config;
            ImageSize imageSize = getImageSize(context, filePath);
            if (imageSize == null) {
                return null;
            }
            int imgHeight = imageSize.height;
            int imgWidth = imageSize.width;
            if (imgWidth <= 0 || imgHeight <= 0) {
                return null;
            }
            Uri contentUri = MediaMetadataUtils.pathToUri(filePath);
            // The target is passed as the input size and the image as the requested size, with the
            // larger target side as the limit. See the 500x500 worked example in
            // calculateSampleSizeWithLimit.
            options.inSampleSize = calculateSampleSizeWithLimit(targetWidth, targetHeight, imgWidth, imgHeight, Math.max(targetWidth, targetHeight));
            options.inJustDecodeBounds = false;
            Bitmap bitmap = loadBitmapWithRetries(context, contentUri, options, 4);
            if (bitmap != null) {
                // Only successful decodes are cached, under the key built above.
                ImageCache.getInstance().put(cacheKey, new BitmapDrawable(bitmap));
                return bitmap;
            } else {
                return null;
            }
        } catch (OutOfMemoryError e) {
            Analytics.recordException(new ImageUtils$RecordLoadImageException("loadBitmapToFitContainer", e), null, "");
            return null;
        }
    }

    /**
     * Any Throwable from decoding the resource is reported and turned into null.
     */
    public static Bitmap decodeResourceSafely(Resources resources, int drawableId) {
        try {
            return BitmapFactory.decodeResource(resources, drawableId);
        } catch (Throwable e) {
            Analytics.recordException(new ImageUtils$RecordLoadImageException("decodeResource", e), null, "");
            return null;
        }
    }

    /**
     * Returns null for empty data or any thrown error, after reporting it. The inSampleSize change
     * in each catch only affects the caller's options, since the method returns straight away.
     */
    public static Bitmap decodeByteArraySafely(byte[] bytes, BitmapFactory.Options options) {
        int attempts = 3;
        Bitmap bitmap;
        do {
            try {
                // Empty input returns null without decoding. Null input throws inside the try and
                // is handled by the Exception branch.
                if (bytes.length <= 0) {
                    return null;
                }
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            } catch (OutOfMemoryError e) {
                System.gc();
                options.inSampleSize <<= 1;
                Analytics.recordException(new ImageUtils$RecordLoadImageException("decodeByteArray", e), null, "");
                return null;
            } catch (Exception e2) {
                options.inSampleSize <<= 2;
                Analytics.recordException(new ImageUtils$RecordLoadImageException("decodeByteArray", e2), null, "");
                return null;
            }
            // Retries only when a full decode returned null, using the same options each time.
            // attempts starting at 3 allows up to four decodes. A bounds-only decode always
            // returns null and so runs once.
            if (bitmap == null) {
                attempts--;
            }
        } while (!options.inJustDecodeBounds && bitmap == null && attempts >= 0);
        return bitmap;
    }

    /** Whether the bitmap can report its allocation (getAllocationByteCount, API 19 and later). */
    public static boolean hasAllocationSize(Bitmap bitmap) {
        return bitmap != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

    /**
     * The bitmap in ARGB_8888, as the matting and depth engines read it: the bitmap itself when it
     * already is, else a copy (the source is left as it is). Null for an invalid bitmap.
     */
    public static Bitmap normalize(Bitmap bitmap) {
        if (!isBitmapValid(bitmap)) {
            return null;
        }
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        // Unlike copyToArgb8888, this leaves the source untouched and returns a mutable copy.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
