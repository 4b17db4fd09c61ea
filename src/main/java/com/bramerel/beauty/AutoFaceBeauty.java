package com.bramerel.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import unnamed.CommonUtilsKt;

/**
 * Init, forward and release for the photoBeauty face effects the editor uses. Init returns true
 * only when the native call returns 0. Acne removal is licensed: its init needs the public key
 * asset and the certificate info (CerChecker), and fails without either.
 */
public class AutoFaceBeauty {

    public static boolean faceAcneInit(Context context, String modelDir, int threadsNum,
                                       String publicKeyName, String publicKeyMd5, String cerName) {
        String publicKey = CommonUtilsKt.getOrCopyAssetFile(context, publicKeyName, publicKeyMd5);
        if (TextUtils.isEmpty(publicKey)) {
            return false;
        }
        CerInfo cerInfo = CerChecker.loadCerInfo(context, cerName);
        if (cerInfo == null) {
            return false;
        }
        String[] sha1 = new String[cerInfo.sha1.size()];
        cerInfo.sha1.toArray(sha1);
        return JniHandler.faceAcneInit(modelDir, threadsNum, publicKey, sha1, cerInfo.packageName, cerInfo.sign) == 0;
    }

    public static ForwardResult faceAcneForward(Bitmap bitmapIn, Bitmap bitmapOutAcne, Bitmap alpha) {
        return JniHandler.faceAcneForward(bitmapIn, bitmapOutAcne, alpha);
    }

    public static void faceAcneRelease() {
        JniHandler.faceAcneRelease();
    }

    public static boolean faceTeethWhiteningInit(String modelDir, int threadsNum) {
        return JniHandler.faceTeethWhiteningInit(modelDir, threadsNum) == 0;
    }

    public static ForwardResult faceTeethWhiteningForward(Bitmap bitmapIn, float[] faceLms, Bitmap alpha) {
        return JniHandler.faceTeethWhiteningForward(bitmapIn, faceLms, alpha);
    }

    public static void faceTeethWhiteningRelease() {
        JniHandler.faceTeethWhiteningRelease();
    }
}
