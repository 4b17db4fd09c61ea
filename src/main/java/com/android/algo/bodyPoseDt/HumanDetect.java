/*
 * Wraps the body_pose_detect native library to find human bounding boxes in a bitmap. init checks
 * the key, the certificate and that the model path exists, then calls initialize, which returns
 * status and handle. On success it replaces any previous handle. detect needs a live handle and a
 * usable bitmap. It then turns the native float array into a list of scored boxes. init, detect
 * and release all synchronize on the instance.
 */
package com.android.algo.bodyPoseDt;

import android.content.Context;
import android.graphics.Bitmap;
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
public class HumanDetect extends BaseNativeLoader {

    private static final String TAG = "HumanDetect" ;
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

    public synchronized boolean init(Context context, HumanDetectParam param) {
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
        // Needs at least a status and a handle, and the status must equal YX_OK.
        if(resultArray.length < 2){
            return false;
        }
        if(resultArray[0] != YX_OK){
            return false;
        }
        // The old handle is freed only after the new one is confirmed, so a failed init keeps the
        // previous instance.
        if (0 != mHandleNative) {
            release(mHandleNative);
        }
        mHandleNative = resultArray[1];
        return true;
    }

    @Override
    public boolean init(Context context, BaseEntry param) {
        return init(context, (HumanDetectParam) param);
    }

    public synchronized HumanDetectResult detect(Bitmap image, boolean limitOnePerson) {
        if (0 == mHandleNative || !isValidBitmap(image)) {
            return null;
        }
        float[] results = detect(mHandleNative, image, limitOnePerson);
        if(results == null){
            return null;
        }
        return genPoseResults(results);
    }

    private HumanDetectResult genPoseResults(float[] floatArray){
        int index = 1;
        HumanDetectResult humanDetectResult =  new HumanDetectResult();
        // floats[0] holds the box count, followed by 5 floats per box: left, top, right, bottom,
        // score. The array must hold 1 + 5 * count entries. For example, count 2 needs 11 floats,
        // and the second box is at 6 to 10.
        int count = (int) floatArray[0];
        for(int i = 0; i < count; i++){
            BodyBound bodyBound = new BodyBound();
            bodyBound.bound.left = floatArray[index];
            bodyBound.bound.top = floatArray[index + 1];
            bodyBound.bound.right = floatArray[index + 2];
            bodyBound.bound.bottom = floatArray[index + 3];
            bodyBound.score = floatArray[index + 4];
            index += 5;
            humanDetectResult.bodyBounds.add(bodyBound);
        }
        return humanDetectResult;
    }

    public boolean release() {
        synchronized (HumanDetect.this){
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

    /**
     * Returns the raw native handle, or 0 when not initialised or after release.
     */
    public long getHandlerNative() {
        return mHandleNative;
    }

    private native static long[] initialize(Context context, String modelPath, String key, String[] keyHash, String packageName, String keySign) ;
    private native static float[] detect(long handle, Bitmap bitmap, boolean limitOnePerson);
    private native static void release(long handle) ;
}
