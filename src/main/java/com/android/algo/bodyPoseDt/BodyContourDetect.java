/*
 * Wraps the body_pose_detect native library to find body contour points in a bitmap. init checks
 * the key, the certificate and that the model path exists. It then calls initialize, which returns
 * status, handle, expected width and expected height. contour and contourWithTrack need a live
 * handle and a usable bitmap; they return null otherwise or when the native call returns null. On
 * success, genContourResults turns the flat float array into points with scores. All access to the
 * handle goes through the instance monitor, including release's synchronized block.
 */
package com.android.algo.bodyPoseDt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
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
public class BodyContourDetect extends BaseNativeLoader {

    private static final String TAG = "BodyContourDetect" ;
    public static final int YX_OK = 0;

    /**
     * Zero means not initialised or already released. Every read and write happens under this
     * object's lock.
     */
    private volatile long mHandleNative;
    private final CerChecker mCerCheck = new CerChecker();
    /**
     * Set only by a successful init and left at 0 before then; exposed through getExpectWidth and
     * getExpectHeight.
     */
    private int mExpectWidth;
    private int mExpectHeight;

    @Override
    public List<String> getLibraries() {
        List<String> libraries = new ArrayList<>();
        libraries.add("body_pose_detect");
        return libraries;
    }

    public synchronized boolean init(Context context, BodyContourParam param) {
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
        long [] resultArray = initialize(context, param.modelPath, verifyKey, sha1, cerInfo.packageName, cerInfo.sign);
        // The array must hold at least four entries, status first, and the status must equal YX_OK
        // before any field changes.
        if(resultArray == null || resultArray.length < 4){
            return false;
        }
        if(resultArray[0] != YX_OK){
            return false;
        }
        // The previous handle is freed only once the new one is valid, so a failed init keeps the
        // old instance.
        if (0 != mHandleNative) {
            release(mHandleNative);
        }
        mHandleNative = resultArray[1];
        mExpectWidth = (int) resultArray[2];
        mExpectHeight = (int) resultArray[3];
        return true;
    }

    @Override
    public boolean init(Context context, BaseEntry param) {
        // Throws ClassCastException if param is not a BodyContourParam.
        return init(context, (BodyContourParam) param);
    }

    public synchronized BodyContourResult contourWithTrack(long trackId, Bitmap bitmap, float xOffset, float yOffset) {
        // A trackId of 0 is rejected in the same way as a missing handle or an unusable bitmap.
        if (0 == mHandleNative || 0 == trackId || !isValidBitmap(bitmap)) {
            return null;
        }
        float[] contourResults = contourWithTrack(trackId, mHandleNative, bitmap, xOffset, yOffset);
        if(null == contourResults){
            return null;
        }
        return genContourResults(contourResults);
    }

    public synchronized BodyContourResult contour(Bitmap bitmap, boolean modeBody) {
        if (0 == mHandleNative || !isValidBitmap(bitmap)) {
            return null;
        }
        // modeBody is passed to the native parameter named clearTrack.
        float[] contourResults = contour(mHandleNative, bitmap, modeBody);
        if(null == contourResults){
            return null;
        }
        return genContourResults(contourResults);
    }

    /**
     * Layout: floats 0 to 145 hold 73 x,y pairs and the next 73 floats hold their scores, so the
     * array needs at least 219 entries. For example, point 5 is at indexes 10 and 11, and its
     * score is at 146 + 5 = 151.
     */
    private BodyContourResult genContourResults(float[] floatArray){
        int index = 0;
        BodyContourResult contourResult = new BodyContourResult();
        for(int i = 0; i < 146; i += 2){
            BodyPoseKeyPoint keyPoint = new BodyPoseKeyPoint();
            keyPoint.point = new PointF(floatArray[i],floatArray[i + 1]);
            contourResult.contourPoints.add(keyPoint);
        }
        index += 146;
        for (int i = 0; i < contourResult.contourPoints.size(); i++){
            contourResult.contourPoints.get(i).score = floatArray[i + index];
        }
        return contourResult;
    }

    public boolean release() {
        // Locks the same monitor as the synchronized methods, so a release cannot interleave with
        // contour or init.
        synchronized (BodyContourDetect.this){
            if(0 != mHandleNative){
                release(mHandleNative);
                mHandleNative = 0;
            }
        }
        return true;
    }

    public int getExpectWidth() {
        return mExpectWidth;
    }

    public int getExpectHeight() {
        return mExpectHeight;
    }

    private static boolean isValidBitmap(Bitmap bitmap){
        return !(bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0);
    }

    private native static long[] initialize(Context context, String modelPath, String key, String[] keyHash, String packageName, String keySign) ;
    private native static float[] contour(long handle, Bitmap bitmap, boolean clearTrack);
    private native static float[] contourWithTrack(long trackId, long handle, Bitmap bitmap, float xOffset, float yOffset);
    private native static void release(long handle) ;
    private native static void clearTrackInfo();
}
