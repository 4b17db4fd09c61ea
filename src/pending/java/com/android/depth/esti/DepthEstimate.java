/*
 * Wraps a native depth-estimation library in the AlgorithmBase lifecycle. init loads a public key
 * and certificate info, hands them with the model's directory to native code, and keeps the first
 * returned handle. estimate checks an ARGB_8888 image and an ALPHA_8 mask of the same size before
 * running native estimation on that handle. release frees the handle and zeroes it. The public
 * entry points are synchronized, so they share nativeHandle one call at a time, and estimate
 * returns -1 until init has succeeded.
 */
package com.android.depth.esti;

import depthparam.DepthEstimateParam;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.inshot.inshot_cv.AlgorithmBase;
import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import keyutil.KeyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DepthEstimate extends AlgorithmBase<DepthEstimateParam> {

    /**
     * Zero means there is no usable native instance; estimate checks it first, and release resets
     * it.
     */
    public long nativeHandle;
    public final CerChecker cerChecker;

    public DepthEstimate() {
        cerChecker = new CerChecker();
    }

    /**
     * Returns -1 for any failed check, 0 when native estimation succeeds, and otherwise the native
     * code with its sign flipped.
     */
    public synchronized int estimate(Bitmap inputBm, Bitmap maskBm) {
        int errCode = -1;

        if (nativeHandle == 0) {
            return errCode;
        }

        if (inputBm == null || inputBm.isRecycled() || inputBm.getWidth() <= 0 || inputBm.getHeight() <= 0) {
            return errCode;
        }

        if (maskBm == null || maskBm.isRecycled() || maskBm.getWidth() <= 0 || maskBm.getHeight() <= 0) {
            return errCode;
        }

        int srcW = inputBm.getWidth();
        int srcH = inputBm.getHeight();
        int maskW = maskBm.getWidth();
        int maskH = maskBm.getHeight();

        // Only the exact configs are accepted: an RGB_565 input or an ARGB_8888 mask is rejected
        // here without reaching native code.
        if (inputBm.getConfig() != Bitmap.Config.ARGB_8888) {
            return -1;
        }

        if (maskBm.getConfig() != Bitmap.Config.ALPHA_8) {
            return -1;
        }

        // Both dimensions must match exactly; for example, a 1080x1920 input needs a 1080x1920
        // mask.
        if (srcW != maskW || srcH != maskH) {
            return -1;
        }

        int ret = estimateNative(nativeHandle, inputBm, maskBm);

        // native error codes are reported as negative values
        if (ret != 0) {
            // For example, a native result of 5 reaches the caller as -5.
            ret *= -1;
        }

        return ret;
    }

    @Override
    public List<String> getLibraries() {
        // Names of the native libraries this algorithm reports to AlgorithmBase.
        List<String> libs = new ArrayList<>();
        libs.add("depthestimate");
        libs.add("YXAIEngine");
        libs.add("YXAImg");
        return libs;
    }

    @Override
    public synchronized boolean init(Context context, DepthEstimateParam depthEstimateParam) {
        super.init(context, depthEstimateParam);

        // A null or empty key stops init before any certificate lookup or native call.
        String key = KeyUtil.loadKey(context, depthEstimateParam.publicKeyName, depthEstimateParam.publicKeyMd5);
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        CerChecker cerChecker = this.cerChecker;
        String cerName = depthEstimateParam.cerName;
        cerChecker.getClass();
        CerInfo cerInfo = CerChecker.getCerInfo(context, cerName);
        if (cerInfo == null) {
            return false;
        }

        // Only the model file's directory is passed on; for example, "/data/models/depth.bin"
        // gives "/data/models".
        File file = new File(depthEstimateParam.modelPath);
        String[] sha1List = new String[cerInfo.sha1.size()];
        cerInfo.sha1.toArray(sha1List);

        long[] handleVec = initNative(file.getParent(), key, sha1List, cerInfo.packageName, cerInfo.sign);
        // Native init must return at least three handles with a nonzero first one, or the instance
        // stays uninitialised.
        if (handleVec == null || handleVec.length < 3 || handleVec[0] == 0) {
            return false;
        }

        nativeHandle = handleVec[0];
        long nativeHandle1 = handleVec[1];
        long nativeHandle2 = handleVec[2];
        return true;
    }

    @Override
    public synchronized boolean release() {
        super.release();

        // The handle is zeroed even when it was already 0, so repeated release calls free nothing
        // twice.
        if (nativeHandle != 0) {
            releaseNative(nativeHandle);
        }

        nativeHandle = 0;
        return true;
    }

    private static native long[] initNative(String modelPath, String publicKey, String[] certNameList,
                                            String packageName, String sign);
    private static native int estimateNative(long handle, Bitmap inputBitmap, Bitmap maskBitmap);
    private static native void releaseNative(long handle);
}
