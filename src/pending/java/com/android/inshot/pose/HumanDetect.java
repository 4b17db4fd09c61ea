/*
 * Detects people as scored bounding boxes in a bitmap through a native handle. init loads a key
 * and certificate info, checks that the model file exists, and calls native initialize, which
 * returns a status and a handle. detect then turns each native float result into a
 * HumanDetectResult. release frees the handle and zeroes it. getHandlerNative returns the current
 * value, which is 0 before init and after release.
 */
package com.android.inshot.pose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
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
public class HumanDetect extends AlgorithmBase<HumanDetectParam> {
    private final static String TAG = "HumanDetect";

    private final CerChecker mCerCheck = new CerChecker();

    private static native long[] initialize(Context context, String modelPath, String key, String[] sha1s, String packageName,
                                            String sign);

    private volatile long mHandleNative;

    private static native float[] detect(long handleNative, Bitmap yuv, boolean needTrack);

    private HumanDetectResult genPoseResults(float[] result) {
        HumanDetectResult human = new HumanDetectResult();
        // 第一个值为检测到的人数, 之后每人5个值
        int height = (int) result[0];

        // With height 2 the loop reads indices 1 to 5, then 6 to 10, in left, top, right, bottom,
        // score order. A count of 0 or less gives an empty list. The array needs at least 1 + 5 ×
        // count entries.
        for (int i = 0; i < height; i++) {
            BodyBound bound = new BodyBound();
            // Sets the fields of the default RectF in place.
            bound.bound.left = result[1 + i * 5];
            bound.bound.top = result[1 + i * 5 + 1];
            bound.bound.right = result[1 + i * 5 + 2];
            bound.bound.bottom = result[1 + i * 5 + 3];
            bound.score = result[1 + i * 5 + 4];
            human.bodyBounds.add(bound);
        }
        return human;
    }

    private static native void release(long handle);

    private static boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static final int YX_OK = 0;

    public synchronized HumanDetectResult detect(Bitmap yuv, boolean needTrack) {
        // Returns null when not initialized, when the bitmap is invalid, or when native returns
        // null.
        if (mHandleNative == 0 || !isValidBitmap(yuv)) {
            return null;
        }

        float[] result = detect(mHandleNative, yuv, needTrack);
        if (result == null) {
            return null;
        }

        return genPoseResults(result);
    }

    @Override
    public List<String> getLibraries() {
        ArrayList<String> libs = new ArrayList<>();
        libs.add("body_pose_detect");
        return libs;
    }

    @Override
    public synchronized boolean init(Context context, HumanDetectParam param) {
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
        // handles[0] is the status and handles[1] the native handle.
        if (handles.length < 2) {
            return false;
        }
        if (handles[0] != YX_OK) {
            return false;
        }
        mHandleNative = handles[1];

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

    /**
     * Reads the volatile field without taking the lock, so it returns the latest value written by
     * init or release.
     */
    public long getHandlerNative() {
        return mHandleNative;
    }
}
