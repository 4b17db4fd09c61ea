/*
 * Runs a native portrait segmentation and matting engine. init reads the key, checks the libraries
 * and certificate, requires the segmentation model path to exist, and creates a native handle from
 * the param's sizes and flags. It replaces any earlier handle only after the new one succeeds. run
 * checks the handle and bitmaps and forwards a ratio threshold, which defaults to 3.4. All handle
 * access happens under the instance lock, and init(Context, BaseEntry) casts to
 * PortraitMattingParam.
 */
package com.android.algo.portraitmatting;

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
import unnamed.CommonUtilsKt;

@Keep
public class PortraitMatting extends BaseNativeLoader {
    private static final String TAG = "PortraitMatting";

    /**
     * Used by the two-argument run.
     */
    private static final float DEFAULT_RATIO_THRESHOLD = 3.4f;

    private final CerChecker mCerCheck = new CerChecker();
    /**
     * Zero means not initialized or released, and run then returns -1.
     */
    private long mHandle;

    @Override
    public List<String> getLibraries() {
        final List<String> libs = new ArrayList<>();
        libs.add("portrait_matting_jni");
        return libs;
    }

    public boolean init(Context context, PortraitMattingParam param) {
        synchronized (this) {
            // Base setup runs first, so mLibLoaded is meaningful below.
            super.init(context, param);
            String publicKey = CommonUtilsKt.getOrCopyAssetFile(context, param.publicKeyName, param.publicKeyMd5);
            if (TextUtils.isEmpty(publicKey)) {
                return false;
            }
            if (!mLibLoaded) {
                return false;
            }
            CerInfo certInfo = mCerCheck.loadCerInfo(context, param.cerName);
            if (null == certInfo) {
                return false;
            }
            File segModelDir = new File(param.segModelPath);
            // Only the segmentation model path is required to exist before the native call.
            if (!segModelDir.exists()) {
                return false;
            }
            File mattingModelDir = new File(param.mattingModelPath);
            mattingModelDir.exists();

            String[] sha1 = new String[certInfo.sha1.size()];
            certInfo.sha1.toArray(sha1);

            long handle;
            // The lock is the same object already held, and Java monitors are reentrant, so this
            // nested block does not block itself.
            synchronized (this) {
                handle = initialize(context, param.segModelPath, param.mattingModelPath,
                        param.segInputSize, param.mattingInputSize, param.needMatting, param.lowPrecision,
                        publicKey, sha1, certInfo.packageName, certInfo.sign);
            }
            // Native code returns 0 when it cannot create an engine. The old handle then stays in
            // place.
            if (handle == 0) {
                return false;
            }
            // The old handle is released only after the new one is obtained.
            if (0 != mHandle) {
                release(mHandle);
            }
            mHandle = handle;
        }
        return true;
    }

    public boolean release() {
        // Zeroes the handle after freeing it, so repeated calls skip native code. The method
        // always returns true.
        synchronized (this) {
            if (0 != mHandle) {
                release(mHandle);
            }
            mHandle = 0;
        }
        return true;
    }

    /**
     * @return the native result, or -1 when not initialized or a bitmap is missing or recycled
     */
    public synchronized int run(Bitmap bmp, Bitmap mask, float ratioThreshold) {
        if (mHandle == 0) {
            return -1;
        }
        if (bmp == null || bmp.isRecycled() || mask == null || mask.isRecycled()) {
            return -1;
        }
        return run(mHandle, bmp, mask, ratioThreshold);
    }

    /**
     * Delegates with DEFAULT_RATIO_THRESHOLD of 3.4.
     */
    public synchronized int run(Bitmap bmp, Bitmap mask) {
        return run(bmp, mask, DEFAULT_RATIO_THRESHOLD);
    }

    private static native long initialize(Context context,
                                          String segModelPath,
                                          String matingModelPath,
                                          int segmentInputSize,
                                          int matingInputSize,
                                          boolean needMating,
                                          boolean lowPrecision,
                                          String publicKey,
                                          String[] sha1,
                                          String packageName,
                                          String sign);

    private static native int run(long nativeHandle, Bitmap bmp, Bitmap mask, float ratioThreshold);

    private static native void release(long nativeHandle);

    @Override
    public boolean init(Context context, BaseEntry param) {
        return init(context, (PortraitMattingParam) param);
    }
}
