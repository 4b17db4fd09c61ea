/*
 * Declares entry points in the native photoBeauty library, which is loaded when the class
 * initializes, for six face features: teeth whitening, acne, black eye, buffing, wrinkle and teeth
 * repair. Each feature has an Init that takes a model directory and thread count and returns an
 * int, a Forward that takes an input bitmap plus alpha and other output bitmaps and returns a
 * ForwardResult, and a Release.
 */
package com.bramerel.beauty;

import android.graphics.Bitmap;

public class JniHandler {
    static{
        // If the library cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError here and
        // the class fails to initialize.
        System.loadLibrary("photoBeauty");
    }

    /**
     * 牙齿美白
     */
    public static native int faceTeethWhiteningInit(String modelDirPath, int threadsNum);

    public static native void faceTeethWhiteningRelease();

    public static native ForwardResult faceTeethWhiteningForward(Bitmap bitmapIn, float[] faceLms, Bitmap alpha);

    /**
     * 斑点
     */
    public static native int faceAcneInit(String modelDirPath, int threadsNum, String roadParamPath, String[] roadbin , String alphaParamPath, String alphaBin);

    public static native void faceAcneRelease();

    public static native ForwardResult faceAcneForward(Bitmap bitmapIn, Bitmap bitmapOutAcne, Bitmap alpha);

    /**
     * 黑眼圈
     */
    public static native int faceBlackEyeInit(String modelDirPath, int threadsNum);

    public static native void faceBlackEyeRelease();

    public static native ForwardResult faceBlackEyeForward(Bitmap bitmapIn, float[] faceLms, Bitmap bitmapOutAcne, Bitmap alpha, Bitmap tmpMask);


    /**
     * 磨皮
     */
    public static native int faceBuffingInit(String modelDirPath, int threadsNum);

    public static native void faceBuffingRelease();

    public static native ForwardResult faceBuffingForward(Bitmap bitmapIn, Bitmap alpha);


    /**
     * 皱纹
     */
    public static native int faceWrinkleInit(String modelDirPath, int threadsNum);

    public static native void faceWrinkleRelease();

    public static native ForwardResult faceWrinkleForward(Bitmap bitmapIn, float[] faceLms, Bitmap bitmapOutAcne, Bitmap alpha, Bitmap tmpMask);

    /**
     * 牙齿
     */
    public static native int faceTeethRepairInit(String modelDirPath, int threadsNum);

    public static native void faceTeethRepairRelease();

    /**
     * Teeth repair alone takes an extra int array of parameters.
     */
    public static native ForwardResult faceTeethRepairForward(Bitmap bitmapIn, float[] faceLms, Bitmap bitmapOutAcne, Bitmap alpha, int[] para);
}
