/*
 * Wraps a native double-chin routine that takes an input image, 181 landmark points, a mask and an
 * output bitmap. init loads the public key and certificate info, requires the libraries to be
 * loaded, and resolves the model directory. It then passes quality and thread count to native init
 * and keeps the returned handle. forward checks that all three bitmaps are usable and the same
 * size, then trims the landmarks to exactly 362 floats before the native call. release frees the
 * handle, and the synchronized methods keep these steps from overlapping on one instance.
 */
package com.android.inshot.doubleChin;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.android.inshot.inshot_cv.AlgorithmBase;
import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import keyloader.KeyLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Keep
public class DoubleChin extends AlgorithmBase<DoubleChinParam> {
    private static final String TAG = "DoubleChin";

    /**
     * Native instance from nativeInit; 0 means forward refuses to run.
     */
    private long mNativeHandle;
    private final CerChecker mCerCheck;

    public DoubleChin() {
        mCerCheck = new CerChecker();
    }

    /**
     * A bitmap is usable only if it exists, is not recycled and has positive width and height.
     */
    private boolean isValidBitmap(Bitmap img) {
        return img != null && (!img.isRecycled() && img.getWidth() > 0 && img.getHeight() > 0);
    }

    /**
     * Returns true only when the native call returns 0; any failed check returns false without
     * touching out.
     */
    public synchronized boolean forward(Bitmap in, float[] landmarkPts, Bitmap msk, Bitmap out) {
        if (mNativeHandle == 0 || landmarkPts == null) {
            return false;
        }

        if(!isValidBitmap(in)){
            return false;
        }

        if(!isValidBitmap(msk)){
            return false;
        }

        if(!isValidBitmap(out)){
            return false;
        }

        // 181 points as x,y pairs need 362 floats; a 400-float array passes, but only its first
        // 362 values are copied.
        if(landmarkPts.length<181*2){
            return false;
        }

        float[] pts = new float[181*2];
        System.arraycopy(landmarkPts,0,pts,0,pts.length);

        final int inWidth = in.getWidth();
        final int inHeight = in.getHeight();
        final int mskWidth = msk.getWidth();
        final int mskHeight = msk.getHeight();
        final int outWidth = out.getWidth();
        final int outHeight = out.getHeight();

        // Chained equality makes all three widths equal; the next check does the same for heights.
        if(inWidth != mskWidth || mskWidth != outWidth){
            return false;
        }

        if(inHeight != mskHeight || mskHeight != outHeight) {
            return false;
        }

        final int ret = nativeForward(mNativeHandle, in, pts, msk, out);
        if (ret == 0) {
            return true;
        }

        return false;
    }

    @Override
    public List<String> getLibraries() {
        final String double_chin = "double_chin";
        final String yx_engine = "YXAIEngine";
        final String yx_img = "YXAImg";

        // Native library names reported to AlgorithmBase.
        List<String> ret = new ArrayList<>();
        ret.add(double_chin);
        ret.add(yx_engine);
        ret.add(yx_img);
        return ret;
    }

    @Override
    public synchronized boolean init(Context context, DoubleChinParam params) {
        super.init(context,params);

        final String pKey = KeyLoader.loadKey(context, params.publicKeyName, params.publicKeyMd5);
        if (TextUtils.isEmpty(pKey)) {
            return false;
        }

        final CerInfo cerInfo = mCerCheck.getCerInfo(context, params.cerName);
        if (null == cerInfo) {
            return false;
        }

        // mLibLoaded comes from the base class and is checked only after the key and certificate
        // lookups succeed.
        if (!mLibLoaded) {
            return false;
        }

        final File file = new File(params.modelPath);
        String[] sha1List = new String[cerInfo.sha1.size()];
        cerInfo.sha1.toArray(sha1List);

        // A model file resolves to its directory, while a directory path, or a path that does not
        // exist, is used as its absolute form.
        String modelPath = file.getAbsolutePath();
        if (file.isFile()) {
            modelPath = file.getParent();
        }
        final int quality = params.quality;
        final int threadCount = params.threadCount;
        // Quality and thread count are passed unchecked from the params.
        final long[] reInit = nativeInit(modelPath, quality, threadCount, pKey, sha1List, cerInfo.packageName, cerInfo.sign);
        if (null == reInit) {
            return false;
        }

        // reInit[0] is the status, where 0 means success, and reInit[1] is the handle; the handle
        // is stored before the status is checked.
        mNativeHandle = reInit[1];
        if (reInit[0] == 0) {
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean release() {
        // The handle is freed only when it is nonzero, then always reset so a second release is
        // harmless.
        if (mNativeHandle != 0) {
            nativeRelease(mNativeHandle);
        }

        mNativeHandle = 0;
        return true;
    }


    private static native long[] nativeInit(String modelPath, int quality, int threadCount, String publicKey, String[] certNameList,
                                            String packageName, String sign);

    private static native int nativeForward(long handle, Bitmap in, float[] landmarkPts, Bitmap msk, Bitmap out);

    private static native void nativeRelease(long handle);
}
