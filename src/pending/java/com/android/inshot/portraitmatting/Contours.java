/*
 * Wraps native contour routines for Android bitmaps. Each public call checks its input, pairs it
 * with a per-instance ALPHA_8 scratch bitmap that matches the input's size and is cleared to zero,
 * and hands both to a native method. Native results come back either as int[][] rows of flattened
 * x,y pairs, which are turned into lists of PointF, or as a ContoursApproxPolyPoints object, which
 * is returned as is. init must run first so the native libraries are loaded. release recycles the
 * scratch bitmap, and the next call creates a new one.
 */
package com.android.inshot.portraitmatting;

import libloader.LibLoadReporter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于图像轮廓计算.
 */

@Keep
public class Contours {

    /**
     * Static, so once any instance has set it, later init calls on every instance skip loading.
     */
    private static boolean mIsLibLoaded = false;
    /**
     * Scratch bitmap shared by every call on this instance; getBinaryBitmap creates, resizes and
     * clears it.
     */
    private Bitmap mBinaryBitmap;

    private static native void getMaskContours(Bitmap input, Bitmap binaryBitmap, Bitmap mask, int minSize, int maxSize, int type);

    private static native Object[] getContours(Bitmap input, Bitmap binaryBitmap, int minSize, int maxSize, int type, boolean isGetDefectPoint);

    private static native Object[] getContoursApproxPoly(Bitmap input, Bitmap binaryBitmap, int minSize, int maxSize, int type, float eps, boolean closed);

    private static native Object getContoursAndApproxPoly(Bitmap input, Bitmap binaryBitmap, int minSize, int maxSize, int type, float eps, boolean closed);


    /**
     * Null, recycled and zero-sized bitmaps all count as invalid, and every public method checks
     * this first.
     */
    private static boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() != 0 && bitmap.getHeight() != 0;
    }

    private void loadLibrary(Context context) {
        if (mIsLibLoaded) {
            return;
        }
        // The libraries load in this order. On any Throwable both names are reported.
        try {
            System.loadLibrary("portrait_matting_jni");
            System.loadLibrary("MNN");
            mIsLibLoaded = true;
        } catch (Throwable t) {
            LibLoadReporter.report(context, "portrait_matting_jni");
            LibLoadReporter.report(context, "MNN");
            // The flag is set after a failure as well, so later init calls neither retry nor
            // report again.
            mIsLibLoaded = true;
        }
    }


    //获取轮廓路径和近似路径
    public ContoursApproxPolyPoints getContoursAndApproxPolyPoints(Bitmap input, int minSize, int maxSize, int type, float eps, boolean closed) {
        if (!isValidBitmap(input))
            return null;
        Object object = getContoursAndApproxPoly(input, getBinaryBitmap(input), minSize, maxSize, type, eps, closed);
        // Any other native result, null included, gives null instead of an empty object.
        if (object instanceof ContoursApproxPolyPoints) {
            ContoursApproxPolyPoints retVal = (ContoursApproxPolyPoints) object;
            return retVal;
        }
        return null;
    }

    //获取近似路径
    public List<List<PointF>> getContoursApproxPolyPoints(Bitmap input, int minSize, int maxSize, int type, float eps, boolean closed) {
        if (!isValidBitmap(input))
            return null;
        Object object = getContoursApproxPoly(input, getBinaryBitmap(input), minSize, maxSize, type, eps, closed);
        // An invalid input returns null, but a native result that is not int[][] returns an empty
        // list.
        List<List<PointF>> retVal = new ArrayList<>();
        if (object instanceof int[][]) {
            for (int row = 0; row < ((int[][]) object).length; row++) {
                List<PointF> list = new ArrayList<>();
                // Each row holds flattened pairs, so [3, 4, 10, 12] becomes (3,4) and (10,12).
                // Stepping by 2 assumes an even row length.
                for (int i = 0; i < ((int[][]) object)[row].length; i += 2) {
                    PointF pointF = new PointF(((int[][]) object)[row][i], ((int[][]) object)[row][i + 1]);
                    list.add(pointF);
                }
                retVal.add(list);
            }
        }
        return retVal;
    }

    //绘制轮廓
    public void getContoursMask(Bitmap input, Bitmap mask, int minSize, int maxSize, int type) {
        // Nothing runs and nothing is reported when either bitmap is invalid.
        if (isValidBitmap(input) && isValidBitmap(mask))
            getMaskContours(input, getBinaryBitmap(input), mask, minSize, maxSize, type);
    }

    //获取轮廓坐标点
    public List<List<PointF>> getContoursPoints(Bitmap binaryBitmap, int minSize, int maxSize, int type, boolean isGetDefectPoint) {
        if (!isValidBitmap(binaryBitmap))
            return null;
        // The caller's bitmap goes in as the input argument, and the scratch bitmap fills the
        // binary argument.
        Object object = getContours(binaryBitmap, getBinaryBitmap(binaryBitmap), minSize, maxSize, type, isGetDefectPoint);
        List<List<PointF>> retVal = new ArrayList<>();
        if (object instanceof int[][]) {
            for (int row = 0; row < ((int[][]) object).length; row++) {
                List<PointF> list = new ArrayList<>();
                for (int i = 0; i < ((int[][]) object)[row].length; i += 2) {
                    PointF pointF = new PointF(((int[][]) object)[row][i], ((int[][]) object)[row][i + 1]);
                    list.add(pointF);
                }
                retVal.add(list);
            }
        }
        return retVal;
    }

    private Bitmap getBinaryBitmap(Bitmap bitmap) {
        if (!isValidBitmap(bitmap)) {
            return null;
        }
        if (mBinaryBitmap == null) {
            mBinaryBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
        }
        // A new bitmap is made only when the size changes. Going from 720x1280 to 1080x1920
        // recycles the old one, while calls at the same size reuse it.
        if (mBinaryBitmap.getWidth() != bitmap.getWidth()
                || mBinaryBitmap.getHeight() != bitmap.getHeight()) {
            mBinaryBitmap.recycle();
            mBinaryBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
        }
        // Cleared on every call so pixels from an earlier input do not reach the native routine.
        mBinaryBitmap.eraseColor(0);
        return mBinaryBitmap;
    }

    public void init(Context context) {
        loadLibrary(context);
    }

    /**
     * Repeated calls do nothing. A later contour call recreates the bitmap.
     */
    public void release() {
        if (mBinaryBitmap != null) {
            mBinaryBitmap.recycle();
            mBinaryBitmap = null;
        }
    }
}
