/*
 * Static helpers for decoding, downscaling and sizing bitmaps, finding the device country and
 * opening a store page. The two loadBitmapIntoContainer overloads read image bounds first, then
 * use calcSampleSize to choose a power-of-two inSampleSize before the real decode. Other helpers
 * stand alone and keep no state between calls.
 */
package com.pridavio.mobileads.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.sdk.AppLovinSdkUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Utils {
    /**
     * Compares height against minSpace and width against maxSpace, and returns a power of two.
     * Example with 1000 for both spaces and a 4000x3000 image: the halves are 2000 and 1500; with
     * size 1, 2000 > 1000, so the size doubles to 2; 1000 and 750 no longer exceed 1000, so the
     * result is 2.
     */
    public static int calcSampleSize(int maxSpace, int minSpace, int width,
                                     int height) {
        float size;
        // A non-positive space means no limit was given, so no subsampling is done.
        if (maxSpace <= 0 || minSpace <= 0) {
            return 1;
        } else if (height > minSpace || width > maxSpace) {
            int sampleSize = 1;

            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Double the sample size until the halved dimensions fit the requested space
            while ((halfHeight / sampleSize) > minSpace
                    || (halfWidth / sampleSize) > maxSpace) {
                sampleSize *= 2;
            }
            return sampleSize;

        } else {
            size = 1;
        }

        return (int) size;
    }

    /**
     * Chooses 90dp when the tablet check passes and 50dp otherwise, converted to pixels for the
     * given context.
     */
    public static int getFacebookBannerHeight(Context context) {
        //FB banner height
        if (AppUtils.getInstance().isTablet(context)) {
            return AppLovinSdkUtils.dpToPx(context, 90);
        } else {
            return AppLovinSdkUtils.dpToPx(context, 50);
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap sized to the truncated products, e.g. 1080x720 at 0.5 gives
     * 540x360. On success the input bitmap is recycled, so callers must not use it afterwards;
     * when null is returned the input is left untouched.
     */
    public static Bitmap getScaleBitmap(Bitmap bitmap, float scaleX,
                                        float scaleY) {
        int newWidth = (int) (bitmap.getWidth() * scaleX);
        int newHeight = (int) (bitmap.getHeight() * scaleY);
        int out = 0;
        Bitmap bit = null;
        try {
            // A scale that truncates a side to 0 makes createBitmap throw
            // IllegalArgumentException; the retry below fails the same way, so such input ends in
            // null.
            bit = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        } catch (NullPointerException e) {
            out = 1;
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            out = 1;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            out = 1;
        }
        // After any failure, garbage collection is requested and creation is tried exactly once
        // more; errors from the second try are only logged.
        if (bit == null || out != 0) {
            System.gc();
            System.gc();
            try {
                bit = Bitmap.createBitmap(newWidth, newHeight,
                        Bitmap.Config.ARGB_8888);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            }
        }
        if (bit == null) {
            return null;
        }
        Canvas canvas = new Canvas(bit);
        // The matrix applies the same scale factors used to size the target, so the whole source
        // fills the new bitmap.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        bitmap.recycle();
        return bit;
    }

    /**
     * Reads the system resources, not the app's, so the result follows the device locale even if
     * the app overrides its own configuration.
     */
    private static Locale getSystemLocale() {
        Locale locale = null;
        locale = Resources.getSystem().getConfiguration().locale;
        // On Android N and later, the first entry of the locale list replaces the value read from
        // the older locale field; an empty list keeps that older value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
            if (localeList != null && localeList.size() > 0) {
                locale = localeList.get(0);
            }
        }
        return locale;
    }

    /**
     * Returns the three-letter country code in lower case, e.g. a US locale gives "usa". English
     * rules are used for lower-casing so that device locales with special case rules do not alter
     * the code.
     */
    public static String getSystemISO3Country() {
        String iso3;
        try {
            Locale locale = getSystemLocale();
            iso3 = locale.getISO3Country().toLowerCase(Locale.ENGLISH);
            return iso3;
        } catch (Throwable th) {
            iso3 = "";
        }
        return iso3;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set on both attempts so the call works from a non-Activity
     * context.
     */
    public static void gotoAppInPlayStore(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * True when value and flag share any set bit, so a flag of several bits matches on partial
     * overlap, e.g. value 5 with flag 6 gives true; a flag of 0 always gives false.
     */
    public static boolean bitMaskContainsFlag(int value, int flag) {
        return ((value & flag) != 0);
    }

    public static Bitmap loadBitmapIntoContainer(int width, int height, String bitmapPath, Bitmap.Config preferredConfig) {
        try {
            BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
            bitmapOption.inJustDecodeBounds = true;
            // This pass only fills outWidth and outHeight; BitmapFactory sets them to -1 when it
            // cannot decode the file, which the check below treats as failure.
            BitmapFactory.decodeFile(bitmapPath, bitmapOption);
            int outHeight = bitmapOption.outHeight;
            int outWidth = bitmapOption.outWidth;
            if (outWidth < 0 || outHeight < 0) {
                return null;
            }
            // The larger container side is used for both limits, so the image is fitted to a
            // square box. Example: a 720x1280 container gives 1280, and a 4000x3000 image gets a
            // sample size of 2.
            int maxSpace = Math.round(Math.max(width, height));
            bitmapOption.inSampleSize = Utils.calcSampleSize(maxSpace, maxSpace,
                    outWidth, outHeight);
            bitmapOption.inJustDecodeBounds = false;
            bitmapOption.inPreferredConfig = preferredConfig;
            Bitmap bitmap = BitmapFactory.decodeFile(
                    bitmapPath, bitmapOption);

            if (bitmap == null) {
                return null;
            }
            return bitmap;
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
            return null;
        }
    }

    /**
     * The stream is read twice, once for bounds and once for pixels: it is buffered and marked, and
     * rewound in between. Returns null on a failed decode, a failed read or out of memory.
     */
    public static Bitmap loadBitmapIntoContainer(int width, int height, InputStream inputStream, Bitmap.Config preferredConfig) {
        try {
            BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
            bitmapOption.inJustDecodeBounds = true;
            inputStream = new BufferedInputStream(inputStream);
            // The mark limit of Integer.MAX_VALUE lets reset succeed however many bytes the bounds
            // pass read, at the cost of buffering them all; the caller's stream is not closed
            // here.
            inputStream.mark(Integer.MAX_VALUE);
            BitmapFactory.decodeStream(inputStream, null, bitmapOption);
            inputStream.reset();
            int outHeight = bitmapOption.outHeight;
            int outWidth = bitmapOption.outWidth;
            if (outWidth < 0 || outHeight < 0) {
                return null;
            }
            int maxSpace = Math.round(Math.max(width, height));
            bitmapOption.inSampleSize = Utils.calcSampleSize(maxSpace, maxSpace,
                    outWidth, outHeight);
            bitmapOption.inJustDecodeBounds = false;
            bitmapOption.inPreferredConfig = preferredConfig;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream,
                    null, bitmapOption);

            if (bitmap == null) {
                return null;
            }
            return bitmap;
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Sets the width of the view's current layout params to targetMaxSize and scales the height to
     * keep the bitmap's aspect ratio, e.g. a 400x300 bitmap with target 200 gives 200x150.
     * Non-positive sizes leave the params unchanged.
     */
    public static void updateCoverSize(ImageView view, Bitmap bitmap, int targetMaxSize) {
        if (targetMaxSize <= 0) {
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = targetMaxSize;
        params.height = Math.round((float) bitmapHeight * (float) targetMaxSize / (float) bitmapWidth);
    }
}
