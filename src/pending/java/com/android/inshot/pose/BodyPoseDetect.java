/*
 * Detects body poses, possibly for several people, in a bitmap through a native handle set up with
 * a BodyPoseConfig. init loads a key and certificate info, checks that the model file exists, and
 * passes the path, config and credentials to native initialize, which returns a status and a
 * handle. detect sends a bitmap and a tracking flag to native and unpacks the returned floats into
 * one BodyPoseResult per person. release frees the handle and zeroes it, after which detect
 * returns null.
 */
package com.android.inshot.pose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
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

/**
 * - 用户pose检测
 */
@Keep
public class BodyPoseDetect extends AlgorithmBase<BodyPoseParam> {
    private final static String TAG = "BodyPoseDetect";

    private final CerChecker mCerCheck = new CerChecker();

    private static native long[] initialize(Context context, String modelPath, BodyPoseConfig config, String key, String[] sha1s, String packageName, String sign);

    private volatile long mHandleNative;

    private static native float[] detect(long handleNative, Bitmap yuv, boolean needTrack);

    /**
     * Native output is a flat array of 64 floats per person. The count is length / 64, so 128
     * floats give two people and a leftover remainder is ignored.
     */
    private List<BodyPoseResult> genPoseResults(float[] result) {
        int poseCount = result.length / 64;
        List<BodyPoseResult> results = new ArrayList<>();
        for (int personIndex = 0; personIndex < poseCount; personIndex++) {
            BodyPoseResult poseResult = new BodyPoseResult();

            // 获取所有点
            for (int i = 0; i < BodyPoseResult.MAX_POSE_KEY_POINT_COUNT * 3; i += 3) {
                BodyPoseKeyPoint bodyPoseKeyPoint = new BodyPoseKeyPoint();
                // Offsets 0 to 53 hold 18 triples of x, y and score. For the second person, key
                // point 1 reads floats 67, 68 and 69.
                PointF point = new PointF(result[personIndex * 64 + i], result[personIndex * 64 + i + 1]);
                bodyPoseKeyPoint.point = point;
                bodyPoseKeyPoint.score = result[personIndex * 64 + i + 2];
                poseResult.keyPoints.add(bodyPoseKeyPoint);
            }
            // Offsets 54 to 57 are the body box as left, top, right and bottom, with its score at
            // 58. Offsets 59 to 63 use the same layout for the face box.
            PointF lt = new PointF(result[personIndex * 64 + 54], result[personIndex * 64 + 55]);
            PointF rb = new PointF(result[personIndex * 64 + 56], result[personIndex * 64 + 57]);
            // A new RectF replaces the default one that BodyBound creates.
            poseResult.bodyBound.bound = new RectF(lt.x, lt.y, rb.x, rb.y);
            poseResult.bodyBound.score = result[personIndex * 64 + 58];
            PointF lt_ = new PointF(result[personIndex * 64 + 59], result[personIndex * 64 + 60]);
            PointF rb_ = new PointF(result[personIndex * 64 + 61], result[personIndex * 64 + 62]);
            poseResult.faceBound.bound = new RectF(lt_.x, lt_.y, rb_.x, rb_.y);
            poseResult.faceBound.score = result[personIndex * 64 + 63];
            results.add(poseResult);
        }
        return results;
    }

    private static native void release(long handle);

    private static boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static final int YX_OK = 0;

    public synchronized List<BodyPoseResult> detect(Bitmap yuv, boolean needTrack) {
        // Returns null when not initialized or the bitmap is invalid. A native array shorter than
        // 64 floats gives an empty list instead.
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
    public synchronized boolean init(Context context, BodyPoseParam param) {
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
        // param.poseConfig goes to native as an object. Unless changed, its threadCount is the
        // number of available processors.
        long[] handles = initialize(context, param.modelPath, param.poseConfig, key, sha1s, ci.packageName, ci.sign);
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
        // Zeroing after the native release makes repeated calls skip it.
        if (mHandleNative != 0) {
            release(mHandleNative);
            mHandleNative = 0;
        }
        return true;
    }
}
