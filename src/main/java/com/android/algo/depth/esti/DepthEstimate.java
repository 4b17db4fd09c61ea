/*
 * Wraps a native depth-estimation engine. initialize reads a public key file and certificate info,
 * checks that the native libraries loaded, passes them with the model directory to native code,
 * and keeps the returned handle. estimate checks that an ARGB_8888 input and an ALPHA_8 output
 * bitmap are valid and the same size, then hands both to native code. Both public methods are
 * synchronized on the instance, so the handle cannot change while an estimate runs. Until
 * initialize succeeds, estimate returns -1.
 */
package com.android.algo.depth.esti;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseNativeLoader;
import unnamed.CommonUtilsKt;
import unnamed.DepthEstimateParam;

public class DepthEstimate extends BaseNativeLoader {

    public final CerChecker cerChecker = new CerChecker();

    /**
     * Zero means not initialized, and estimate then refuses to run. Each successful initialize
     * replaces it after releasing the old handle.
     */
    public long nativeHandle;

    public final synchronized boolean initialize(Context ctx, DepthEstimateParam param) {
        // Base setup runs first, and mLibLoaded is only checked after the key and certificate
        // lookups.
        init(ctx, param);
        String default_public_key = CommonUtilsKt.getOrCopyAssetFile(ctx, param.publicKeyName, param.publicKeyMd5);
        if (TextUtils.isEmpty(default_public_key))
            return false;
        CerInfo cerInfo = cerChecker.loadCerInfo(ctx, param.cerName);
        if (cerInfo == null)
            return false;
        if (!mLibLoaded)
            return false;

        File modelDir = new File(param.modelPath);

        // The certificate's SHA-1 collection is copied into an array for the native call.
        String[] sha1 = new String[cerInfo.sha1.size()];
        cerInfo.sha1.toArray(sha1);
        // Only the parent of modelPath is passed, so modelPath names an entry inside the model
        // directory. For example, "/data/models/depth.bin" sends "/data/models".
        long[] error = initNative(modelDir.getParent(), default_public_key, sha1, cerInfo.packageName, cerInfo.sign);
        // The native result must have at least 3 entries with a nonzero handle in slot 0.
        // Otherwise this returns false and keeps whatever handle was there before.
        if (error == null || error.length < 3 || error[0] == 0) {
            return false;
        }
        // The old handle is released only once the new one is known to be good, so a failed
        // re-initialize leaves the previous engine usable.
        if (nativeHandle != 0) {
            releaseNative(nativeHandle);
        }
        nativeHandle = error[0];

        return true;
    }

    @Override
    public final List getLibraries() {
        List<String> libs = new ArrayList<>();
        libs.add("depthestimate");
        libs.add("YXAIEngine");
        libs.add("YXAImg");
        return libs;
    }

    public final synchronized int estimate(Bitmap in, Bitmap alpha) {

        // Any unusable state or bitmap returns -1 before native code is reached.
        if (nativeHandle == 0 ||
                in.isRecycled() || in.getWidth() <= 0 || in.getHeight() <= 0 ||
                alpha == null || alpha.isRecycled() || alpha.getWidth() <= 0 || alpha.getHeight() <= 0) {
            return -1;
        }

        int inWidth = in.getWidth();
        int inHeight = in.getHeight();
        int aWidth = alpha.getWidth();
        int aHeight = alpha.getHeight();

        if (in.getConfig() != Bitmap.Config.ARGB_8888) {
            return -1;
        }
        if (alpha.getConfig() != Bitmap.Config.ALPHA_8) {
            return -1;
        }
        // The alpha output must match the input pixel for pixel in both dimensions.
        if (inWidth != aWidth || inHeight != aHeight) {
            return -1;
        }
        int err = estimateNative(nativeHandle, in, alpha);

        // A nonzero native code has its sign flipped, so a native 3 is returned as -3, while 0
        // passes through as success.
        if (err != 0)
            err *= -1;

        return err;
    }


    private static native long[] initNative(String modelDir, String default_public_key, String[] sha1, String packageName, String sign);

    private static native void releaseNative(long handle);

    private static native int estimateNative(long handle, Bitmap in, Bitmap alpha);
}
