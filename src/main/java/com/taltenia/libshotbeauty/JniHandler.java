/*
 * Declares the static JNI entry points behind AutoFaceBeauty, one Init, Forward and Release method
 * per effect, all implemented in the shotBeauty native library. The library is loaded once, during
 * class initialization, so the first use of any method triggers the load.
 */
package com.taltenia.libshotbeauty;

import android.graphics.Bitmap;

public class JniHandler {
    public static native ForwardResult faceAcneForward(Bitmap bitmap, Bitmap bitmap1, Bitmap bitmap2);

    public static native int faceAcneInit(String modelPath, int mode);

    public static native void faceAcneRelease();

    public static native ForwardResult faceBlackEyeForward(Bitmap bitmap, float[] points, Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3);

    public static native int faceBlackEyeInit(String modelPath, int mode);

    public static native void faceBlackEyeRelease();

    public static native ForwardResult faceBuffingForward(Bitmap bitmap, Bitmap bitmap1);

    public static native int faceBuffingInit(String modelPath, int mode);

    public static native void faceBuffingRelease();

    public static native ForwardResult faceTeethRepairForward(Bitmap bitmap, float[] points, Bitmap bitmap1, Bitmap bitmap2, int[] values);

    public static native int faceTeethRepairInit(String modelPath, int mode);

    public static native void faceTeethRepairRelease();

    public static native ForwardResult faceTeethWhiteningForward(Bitmap bitmap, float[] points, Bitmap bitmap1);

    public static native int faceTeethWhiteningInit(String modelPath, int mode);

    public static native void faceTeethWhiteningRelease();

    public static native ForwardResult faceWrinkleForward(Bitmap bitmap, float[] points, Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3);

    public static native int faceWrinkleInit(String modelPath, int mode);

    public static native void faceWrinkleRelease();

    static
    {
        // There is no catch here: if loading fails, the UnsatisfiedLinkError escapes class
        // initialization, and any later use of the class fails with NoClassDefFoundError.
        System.loadLibrary("shotBeauty");
    }
}
