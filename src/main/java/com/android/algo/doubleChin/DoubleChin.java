/*
 * Runs a native double-chin model on a bitmap, using face landmarks and two mask bitmaps. init
 * reads the public key and certificate info, works out the model root directory and asks native
 * code for a status and a handle. forward checks the handle, the bitmaps and the landmark array
 * before the native call, and release frees the handle. The handle is shared state, and all three
 * methods touch it only under the instance lock. The generic init(Context, BaseEntry) casts to
 * DoubleChinParam, so callers using that signature must pass that type.
 */
package com.android.algo.doubleChin;

import android.content.Context;
import android.graphics.Bitmap;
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
public class DoubleChin extends BaseNativeLoader {
    private static final String TAG = "DoubleChin";

    private final CerChecker mCerCheck = new CerChecker();

    /**
     * Zero means not initialized or already released, and forward then returns false.
     */
    private long mNativeHandle;

    /**
     * Rejects null, recycled and zero-size bitmaps. Bitmap config is not checked.
     */
    private boolean isValidBitmap(Bitmap bmp) {
        return bmp != null && !bmp.isRecycled() &&
                bmp.getWidth() > 0 && bmp.getHeight() > 0;
    }

    public synchronized boolean forward(Bitmap inputBmp, float[] landmark, Bitmap mask1, Bitmap mask2) {
        if (0 == mNativeHandle || null == landmark) {
            return false;
        }

        if (!isValidBitmap(inputBmp)) {
            return false;
        }

        if (!isValidBitmap(mask1)) {
            return false;
        }

        if (!isValidBitmap(mask2)) {
            return false;
        }

        // Landmarks are 181 points stored as x,y pairs, so at least 362 floats are required.
        if (landmark.length < 2 * 181) {
            return false;
        }
        // Exactly the first 362 floats are copied, so native code always gets a fixed-length
        // array. For example, a 400-float input is trimmed to 362.
        float[] landmark181 = new float[2 * 181];
        System.arraycopy(landmark, 0, landmark181, 0, 2 * 181);

        final int inputWidth = inputBmp.getWidth();
        final int inputHeight = inputBmp.getHeight();
        final int mask1Width = mask1.getWidth();
        final int mask1Height = mask1.getHeight();
        final int mask2Width = mask2.getWidth();
        final int mask2Height = mask2.getHeight();

        // The input and both masks must share width and height.
        if (inputWidth != mask1Width || mask1Width != mask2Width) {
            return false;
        }
        if (inputHeight != mask1Height || mask1Height != mask2Height) {
            return false;
        }

        // Native code returns 0 on success, and any other code becomes false.
        int error = nativeForward(mNativeHandle, inputBmp, landmark181, mask1, mask2);
        return error == 0;
    }

    @Override
    public List<String> getLibraries() {
        List<String> libs = new ArrayList<>();
        libs.add("double_chin");
        libs.add("YXAIEngine");
        libs.add("YXAImg");
        return libs;
    }

    public synchronized boolean init(Context context, DoubleChinParam param) {
        // Base setup runs first, and mLibLoaded is checked only after the key and certificate are
        // found.
        super.init(context, param);
        String publicKey = Delay.readPublicKey(context, param.publicKeyName, param.publicKeyMd5);
        if (TextUtils.isEmpty(publicKey)) {
            return false;
        }
        CerInfo certInfo = mCerCheck.loadCerInfo(context, param.cerName);
        if (null == certInfo) {
            return false;
        }
        if (!mLibLoaded) {
            return false;
        }

        File modelDir = new File(param.modelPath);

        String[] sha1 = new String[certInfo.sha1.size()];
        certInfo.sha1.toArray(sha1);
        // modelPath may name a directory or a file. For a file, its parent is used, so
        // "/m/chin/model.bin" becomes "/m/chin".
        String modelRootPath = modelDir.getAbsolutePath();
        if (modelDir.isFile()) {
            modelRootPath = modelDir.getParent();
        }
        long[] nativeHandles = nativeInit(modelRootPath, param.quality, param.threadCount, publicKey, sha1, certInfo.packageName, certInfo.sign);
        if (null == nativeHandles) {
            return false;
        }
        // Slot 0 holds the status and slot 1 the handle. The handle is stored whatever the status,
        // and the result is true only when the status is 0.
        mNativeHandle = nativeHandles[1];
        return nativeHandles[0] == 0;
    }

    /**
     * Frees the native handle and zeroes it. A second call does nothing more, and the method
     * always returns true.
     */
    public boolean release() {
        synchronized (this) {
            if (0 != mNativeHandle) {
                nativeRelease(mNativeHandle);
            }
            mNativeHandle = 0;
        }
        return true;
    }


    private static native long[] nativeInit(String modelRootPath,
                                            int quality, int threadCount,
                                            String publicKey,
                                            String[] sha1, String packageName, String sign);

    private static native int nativeForward(long nativeHandle,
                                            Bitmap bitmap,
                                            float[] landmark,
                                            Bitmap mask1,
                                            Bitmap mask2);

    private static native void nativeRelease(long nativeHandle);

    @Override
    public boolean init(Context context, BaseEntry param) {
        return init(context, (DoubleChinParam) param);
    }
}
