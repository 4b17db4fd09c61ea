/*
 * Extracts contours from a bitmap through native code and returns them as a filled mask, lists of
 * points, or polygon approximations. Each extraction method checks the source bitmap, prepares a
 * reusable ALPHA_8 scratch bitmap of the same size, and passes both to native code. The scratch
 * bitmap is state shared across calls, and release recycles it. init loads the native libraries;
 * the load flag is static, so once it is set, later instances skip loading.
 */
package com.android.algo.portraitmatting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoadUtils;

@Keep
public class Contours {

    /**
     * Scratch bitmap owned by this instance. It is reused while the source size stays the same and
     * recreated when it changes.
     */
    private Bitmap mBinaryBitmap;
    /**
     * Static, so it covers the whole process rather than one instance.
     */
    private static boolean mIsLibLoaded = false;

    /**
     * Returns the scratch bitmap at bmp's size, cleared to transparent, or null for an invalid
     * source.
     */
    private Bitmap getBinaryBitmap(Bitmap bmp) {
        if (!isValidBitmap(bmp)) {
            return null;
        }
        // On first use the bitmap is created at bmp's size. It then falls into the erase branch
        // below because the sizes match.
        if (mBinaryBitmap == null) {
            mBinaryBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                    Bitmap.Config.ALPHA_8);
        }
        // When the size matches, the bitmap is cleared so the previous run's pixels do not carry
        // over. When it differs, for example 640x480 after 320x240, the old bitmap is recycled and
        // a new one is made.
        if (mBinaryBitmap.getWidth() == bmp.getWidth()
                && mBinaryBitmap.getHeight() == bmp.getHeight()) {
            mBinaryBitmap.eraseColor(Color.TRANSPARENT);
        } else {
            mBinaryBitmap.recycle();
            mBinaryBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                    Bitmap.Config.ALPHA_8);
        }
        return mBinaryBitmap;
    }

    private static boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() &&
                bitmap.getWidth() != 0 && bitmap.getHeight() != 0;
    }

    private void loadLibrary(Context context) {
        if (mIsLibLoaded) {
            return;
        }
        // Tries the standard loader first, portrait_matting_jni before MNN. On any Throwable it
        // falls back to ImageLoadUtils with the context. The flag is set to true in both branches.
        try {
            System.loadLibrary("portrait_matting_jni");
            System.loadLibrary("MNN");
            mIsLibLoaded = true;
        } catch (Throwable t) {
            ImageLoadUtils.loadNativeLibrary(context, "portrait_matting_jni");
            ImageLoadUtils.loadNativeLibrary(context, "MNN");
            mIsLibLoaded = true;
        }
    }

    public void getContoursMask(Bitmap bmp, Bitmap mask,
                                int histC, int filterC, int filterS) {
        // If either bitmap is invalid, this returns with no native call. The two sizes are not
        // compared here.
        if (!isValidBitmap(bmp) || !isValidBitmap(mask)) {
            return;
        }
        final Bitmap binary = getBinaryBitmap(bmp);
        getMaskContours(bmp, binary, mask, histC, filterC, filterS);
    }

    public List<List<PointF>> getContoursPoints(Bitmap bmp, int histC, int filterC,
                                                int filterS, boolean pattern) {
        if (!isValidBitmap(bmp)) {
            return null;
        }
        final Bitmap binary = getBinaryBitmap(bmp);
        // When native code returns an int[][], each row is a flat x,y list: {10,20,30,40} becomes
        // the points (10,20) and (30,40). Any other result gives an empty list rather than null.
        Object[] res = getContours(bmp, binary, histC, filterC, filterS, pattern);
        List<List<PointF>> data = new ArrayList<>();
        if (res instanceof int[][]) {
            int[][] resData = (int[][]) res;
            for (int i = 0; i < resData.length; ++i) {
                List<PointF> ptList = new ArrayList<>();
                int[] pointData = resData[i];
                for (int k = 0; k < pointData.length; k += 2) {
                    PointF pt = new PointF(pointData[k], pointData[k + 1]);
                    ptList.add(pt);
                }
                data.add(ptList);
            }
        }
        return data;
    }

    public ContoursApproxPolyPoints getContoursAndApproxPolyPoints(Bitmap bmp,
                                                                   int histC, int filterC,
                                                                   int filterS, float epsilon, boolean pattern) {
        if (!isValidBitmap(bmp)) {
            return null;
        }
        final Bitmap binary = getBinaryBitmap(bmp);
        // Native code builds the result object directly. Anything that is not a
        // ContoursApproxPolyPoints, including null, yields null.
        Object res = getContoursAndApproxPoly(bmp, binary, histC, filterC, filterS, epsilon, pattern);

        if (res instanceof ContoursApproxPolyPoints) {
            return (ContoursApproxPolyPoints) res;
        }
        return null;
    }

    public List<List<PointF>> getContoursApproxPolyPoints(Bitmap bmp, int histC, int filterC,
                                                          int filterS, float epsilon, boolean pattern) {
        if (!isValidBitmap(bmp)) {
            return null;
        }
        final Bitmap binary = getBinaryBitmap(bmp);
        // Same row decoding as getContoursPoints, with epsilon passed on for the polygon
        // approximation.
        Object[] res = getContoursApproxPoly(bmp, binary, histC, filterC, filterS, epsilon, pattern);
        List<List<PointF>> data = new ArrayList<>();
        if (res instanceof int[][]) {
            int[][] resData = (int[][]) res;
            for (int i = 0; i < resData.length; ++i) {
                List<PointF> ptList = new ArrayList<>();
                int[] pointData = resData[i];
                for (int k = 0; k < pointData.length; k += 2) {
                    PointF pt = new PointF(pointData[k], pointData[k + 1]);
                    ptList.add(pt);
                }
                data.add(ptList);
            }
        }
        return data;
    }

    private static native void getMaskContours(Bitmap bmp, Bitmap binary, Bitmap mask,
                                               int histC, int filterC, int filterS);

    private static native Object[] getContours(Bitmap bmp, Bitmap binary,
                                               int histC, int filterC, int filterS, boolean pattern);

    private static native Object getContoursAndApproxPoly(Bitmap bmp, Bitmap binary,
                                                          int histC, int filterC, int filterS, float epsilon, boolean pattern);

    private static native Object[] getContoursApproxPoly(Bitmap bmp, Bitmap binary,
                                                         int histC, int filterC, int filterS, float epsilon, boolean pattern);


    /**
     * Only loads the native libraries, and does nothing once the static flag is set.
     */
    public void init(Context context) {
        loadLibrary(context);
    }

    /**
     * Recycles the scratch bitmap and nulls it, so the next extraction creates a fresh one and the
     * object stays usable.
     */
    public void release() {
        if (mBinaryBitmap != null) {
            mBinaryBitmap.recycle();
            mBinaryBitmap = null;
        }
    }
}
