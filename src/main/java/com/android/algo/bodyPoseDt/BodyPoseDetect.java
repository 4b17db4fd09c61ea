/*
 * Wraps the body_pose_detect native library to find body keypoints, a body box and a face box for
 * each detected person. init checks the key, the certificate and that the model path exists. It
 * then passes poseConfig to initialize, which returns status and handle. detect needs a live
 * handle and a usable bitmap; genPoseResults then splits the flat native float array into
 * per-person results. The handle is guarded by the instance monitor in detect, init and release.
 */
package com.android.algo.bodyPoseDt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseEntry;
import unnamed.BaseNativeLoader;
import unnamed.Delay;

@Keep
public class BodyPoseDetect  extends BaseNativeLoader {
    private static final String TAG = "BodyPoseDetect" ;
    public static final int YX_OK = 0;

    /**
     * Zero means not initialised or released; detect returns null while it is zero.
     */
    private volatile long mHandleNative;
    private final CerChecker mCerCheck = new CerChecker();

    @Override
    public List<String> getLibraries() {
        List<String> libraries = new ArrayList<>();
        libraries.add("body_pose_detect");
        return libraries;
    }

    public synchronized boolean init(Context context, BodyPoseParam param) {
        super.init(context, param) ;
        String verifyKey = Delay.getKey(context, param.publicKeyName, param.publicKeyMd5);
        if(TextUtils.isEmpty(verifyKey)){
            return false;
        }
        CerInfo cerInfo = mCerCheck.loadCerInfo(context, param.cerName);
        if(null == cerInfo){
            return false;
        }
        String[] sha1 = new String[cerInfo.sha1.size()];
        cerInfo.sha1.toArray(sha1);

        File modelDirFile = new File(param.modelPath) ;
        if (!modelDirFile.exists()) {
            return false;
        }
        long [] resultArray = initialize(context, param.modelPath, param.poseConfig, verifyKey, sha1, cerInfo.packageName, cerInfo.sign);
        // Needs at least a status and a handle; a status other than YX_OK fails without storing
        // anything.
        if(resultArray.length < 2){
            return false;
        }
        if(resultArray[0] != YX_OK){
            return false;
        }
        mHandleNative = resultArray[1];
        return true;
    }

    @Override
    public boolean init(Context context, BaseEntry param) {
        return init(context, (BodyPoseParam) param);
    }

    public synchronized List<BodyPoseResult> detect(Bitmap image, boolean limitOnePerson) {
        if (0 == mHandleNative || !isValidBitmap(image)) {
            return null;
        }
        // With limitOnePerson, the native call is asked to report a single person.
        float[] poseResults = detect(mHandleNative, image, limitOnePerson);
        if(poseResults == null){
            return null;
        }
        return genPoseResults(poseResults);
    }

    private List<BodyPoseResult> genPoseResults(float[] floatArray){
        List<BodyPoseResult> bodyPoseResults = new ArrayList<>();
        // Each person uses 64 floats, and integer division drops a trailing partial block. For
        // example, 130 floats give 2 people.
        int poseCount = floatArray.length / 64;
        int currentIndex = 0;
        for(int j = 0 ; j < poseCount; j++){
            BodyPoseResult bodyPoseResult =  new BodyPoseResult();
            currentIndex = j * 64;
            // 18 keypoints, each stored as x, y, score in offsets 0 to 53 of the person's block.
            for(int i = 0; i < 54; i += 3){
                BodyPoseKeyPoint keyPoint = new BodyPoseKeyPoint();
                keyPoint.point = new PointF(floatArray[currentIndex + i],floatArray[currentIndex + i + 1]);
                keyPoint.score = floatArray[currentIndex + i + 2];
                bodyPoseResult.keyPoints.add(keyPoint);
            }
            // Offsets 54 to 57 are the body box corners and 58 is its score. For the second
            // person, starting at 64, the body score is at 122.
            PointF leftTopPoint = new PointF(floatArray[currentIndex + 54], floatArray[currentIndex + 55]);
            PointF rightBottomPoint = new PointF(floatArray[currentIndex + 56], floatArray[currentIndex + 57]);
            bodyPoseResult.bodyBound.bound = new RectF(leftTopPoint.x,leftTopPoint.y,rightBottomPoint.x,rightBottomPoint.y);
            bodyPoseResult.bodyBound.score = floatArray[currentIndex + 58];

            // Offsets 59 to 62 are the face box corners and 63 is its score.
            leftTopPoint = new PointF(floatArray[currentIndex + 59], floatArray[currentIndex + 60]);
            rightBottomPoint = new PointF(floatArray[currentIndex + 61], floatArray[currentIndex + 62]);
            bodyPoseResult.faceBound.bound = new RectF(leftTopPoint.x,leftTopPoint.y,rightBottomPoint.x,rightBottomPoint.y);
            bodyPoseResult.faceBound.score = floatArray[currentIndex + 63];
            bodyPoseResults.add(bodyPoseResult);
        }
        return bodyPoseResults;
    }

    public boolean release() {
        // Locks the same monitor as init and detect, so the handle is not freed during a
        // detection.
        synchronized (BodyPoseDetect.this){
            if(0 != mHandleNative){
                release(mHandleNative);
                mHandleNative = 0;
            }
        }
        return true;
    }

    private static boolean isValidBitmap(Bitmap bitmap){
        return !(bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0);
    }

    private native static long[] initialize(Context context, String modelPath, BodyPoseConfig config, String key, String[] keyHash, String packageName, String keySign) ;
    private native static float[] detect(long handle, Bitmap bitmap, boolean limitOnePerson);
    private native static void release(long handle) ;
}
