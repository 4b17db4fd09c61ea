/*
 * Finds a body contour of 73 scored points in a bitmap through a native handle. init loads a key
 * and certificate info, checks that the model file exists, and calls native initialize, whose long
 * array carries a status, the handle, and the expected input width and height. contour and
 * contourWithTrack need that handle, and contourWithTrack also needs a nonzero track handle. Both
 * turn the native float array into a BodyContourResult. release frees the handle and zeroes it,
 * after which both contour methods return null.
 */
package com.android.inshot.pose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;

import androidx.annotation.Keep;

import keyloader.KeyLoader;
import com.android.inshot.inshot_cv.AlgorithmBase;
import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Keep
public class BodyContourDetect extends AlgorithmBase<BodyContourParam> {
    private final static String TAG = "BodyContourDetect";

    private final CerChecker mCerCheck = new CerChecker();

    private static native void clearTrackInfo();

    private static native long[] initialize(Context context, String modelPath, String key, String[] sha1s, String packageName,
                                            String sign);

    /**
     * Written only by init and release; zero means unusable.
     */
    private volatile long mHandleNative;

    private static native float[] contour(long handleNative, Bitmap yuv, boolean needTrack);

    private static native float[] contourWithTrack(long trackHandle, long handleNative, Bitmap yuv, float mirrorHorizontal, float mirrorVertical);

    /**
     * Expects at least 219 floats: 146 x,y values for 73 points, then 73 scores. Point k takes x
     * from 2k, y from 2k+1 and its score from 146+k, so point 10 reads 20, 21 and 156. A shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    private BodyContourResult genContourResults(float[] result) {
        BodyContourResult results = new BodyContourResult();
        // 获取所有点
        int index = 0;
        for (int i = 0; i < BodyContourResult.MAX_CONTOUR_KEY_POINT_COUNT * 2; i += 2) {
            BodyPoseKeyPoint bodyPoseKeyPoint = new BodyPoseKeyPoint();
            PointF point = new PointF(result[i], result[i + 1]);
            bodyPoseKeyPoint.point = point;
            results.contourPoints.add(bodyPoseKeyPoint);
        }
        // 获取得分
        for (int i = 0; i < results.contourPoints.size(); i++) {
            // index advances together with i, so scores are read from the score block in the same
            // order as the points.
            results.contourPoints.get(i).score = result[index + BodyContourResult.MAX_CONTOUR_KEY_POINT_COUNT * 2];
            index++;
        }
        return results;
    }

    private static native void release(long handle);

    private static boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    /**
     * Value of handles[0] that marks a successful native initialize.
     */
    public static final int YX_OK = 0;
    /**
     * Input size reported by native initialize; 0 until init succeeds.
     */
    private int mExpectWidth;
    private int mExpectHeight;

    public synchronized BodyContourResult contour(Bitmap yuv, boolean needTrack) {
        // Returns null, not an empty result, when there is no handle, the bitmap is invalid or
        // native returns null.
        if (mHandleNative == 0 || !isValidBitmap(yuv)) {
            return null;
        }
        float[] result = contour(mHandleNative, yuv, needTrack);
        if (result == null) {
            return null;
        }
        BodyContourResult results = genContourResults(result);
        return results;
    }

    public synchronized BodyContourResult contourWithTrack(long trackHadnle, Bitmap yuv, float mirrorHorizontal, float mirrorVertical) {
        // The caller supplies the track handle, which goes to native unchanged together with both
        // mirror values.
        if (mHandleNative == 0 || trackHadnle == 0 || !isValidBitmap(yuv)) {
            return null;
        }
        float[] result = contourWithTrack(trackHadnle, mHandleNative, yuv, mirrorHorizontal, mirrorVertical);
        if (result == null) {
            return null;
        }
        BodyContourResult results = genContourResults(result);
        return results;
    }

    public int getExpectWidth() {
        return mExpectWidth;
    }

    public int getExpectHeight() {
        return mExpectHeight;
    }

    @Override
    public List<String> getLibraries() {
        ArrayList<String> libs = new ArrayList<>();
        libs.add("body_pose_detect");
        return libs;
    }

    @Override
    public synchronized boolean init(Context context, BodyContourParam param) {
        super.init(context, param);
        String key = KeyLoader.getKey(context, param.publicKeyName, param.publicKeyMd5);
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        CerInfo ci = mCerCheck.getCerInfo(context, param.cerName);
        if (ci == null) {
            return false;
        }

        String[] sha1s = new String[ci.sha1.size()];
        ci.sha1.toArray(sha1s);

        File model = new File(param.modelPath);
        if (!model.exists()) {
            return false;
        }
        long[] handles = initialize(context, param.modelPath, key, sha1s, ci.packageName, ci.sign);
        // Four entries are needed: status, handle, expected width and expected height.
        if (handles == null || handles.length < 4) {
            return false;
        }
        if (handles[0] != YX_OK) {
            return false;
        }
        mHandleNative = handles[1];
        // Narrowed from long to int.
        mExpectWidth = (int) handles[2];
        mExpectHeight = (int) handles[3];
        return true;
    }

    @Override
    public synchronized boolean release() {
        if (mHandleNative != 0) {
            // Zeroing after the native release makes repeated calls skip it.
            release(mHandleNative);
            mHandleNative = 0;
        }
        return true;
    }
}
