/*
 * Runs native portrait segmentation, with optional matting, from an input bitmap into an output
 * bitmap through a native handle. init loads a key and certificate info, checks that the
 * segmentation model file exists, and passes paths, sizes, flags and credentials to native
 * initialize. A nonzero handle means success and is stored. run sends bitmaps through that handle,
 * and release frees it and resets it to zero, after which run returns -1.
 */
package com.android.inshot.portraitmatting;

import publickey.PublicKeyLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.android.inshot.inshot_cv.AlgorithmBase;
import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PortraitMatting extends AlgorithmBase<PortraitMattingParam> {
    private final static String TAG = "PortraitMatting";
    private final CerChecker mCerCheck = new CerChecker();
    /**
     * Zero means not initialized or already released; run and release both check it.
     */
    private long mHandle;


    private static native long initialize(Context context, String segModelPath, String mattingModelPath, int segInputSize, int mattingInputSize, boolean needMatting, boolean lowPrecision, String key, String[] sha1s, String packageName, String sign);
    private static native int run(long phandle, Bitmap input, Bitmap output);
    private static native void release(long mhandle);

    @Override
    public List<String> getLibraries() {
        ArrayList<String> libs = new ArrayList<String>();
        libs.add("portrait_matting_jni");
        return libs;
    }

    @Override
    public boolean init(Context context, PortraitMattingParam param) {
        synchronized (this) {
            super.init(context, param);
            String key = PublicKeyLoader.getKey(context, param.publicKeyName, param.publicKeyMd5);
            // Every early return leaves mHandle as it was.
            if (TextUtils.isEmpty(key)) {
                return false;
            }

            CerInfo ci = mCerCheck.getCerInfo(context, param.cerName);
            if (ci == null) {
                return false;
            }
            if (!(new File(param.segModelPath)).exists()) {
                return false;
            }
            File matting = new File(param.mattingModelPath);
            matting.exists();
            // The certificate info's sha1 list is copied into an array for the native call.
            String[] sha1s = new String[ci.sha1.size()];
            ci.sha1.toArray(sha1s);

            long handle;
            synchronized (this) {
                handle = initialize(context, param.segModelPath, param.mattingModelPath, param.segInputSize, param.mattingInputSize, param.needMatting,param.lowPrecision, key, sha1s, ci.packageName, ci.sign);
            }
            // Native initialize reports failure by returning 0.
            if (handle == 0) {
                return false;
            }
            mHandle = handle;
            return true;
        }
    }

    @Override
    public synchronized boolean release() {
        if (mHandle != 0) {
            // The handle is zeroed after freeing, so a second release skips the native call and
            // still returns true.
            release(mHandle);
            mHandle = 0;
        }
        return true;
    }

    public synchronized int run(Bitmap input, Bitmap output) {
        if (mHandle == 0) {
            return -1;
        }
        // Gives the same -1 as an uninitialized instance, so callers cannot tell the two cases
        // apart.
        if (input == null || input.isRecycled() || output == null || output.isRecycled()) {
            return -1;
        }
        return run(mHandle, input, output);
    }

}
