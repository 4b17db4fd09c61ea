/*
 * Static facade over the native methods in JniHandler, grouped by effect into an Init, a Forward
 * and a Release call for each of six effects. Init methods turn the native integer status into a
 * boolean. Forward and Release pass their arguments and results straight through. No state is kept
 * on the Java side.
 */
package com.taltenia.libshotbeauty;

import android.graphics.Bitmap;

public class AutoFaceBeauty {
    public static ForwardResult faceAcneForward(Bitmap bitmap, Bitmap bitmap1, Bitmap bitmap2) {
        // Bitmaps are handed over as given; the returned ForwardResult carries the native status
        // code and output weight.
        return JniHandler.faceAcneForward(bitmap, bitmap1, bitmap2);
    }

    public static boolean faceAcneInit(String modelPath, int mode) {
        // A native status of 0 maps to true and any other value, e.g. -1, maps to false, so
        // callers never see the specific code.
        return JniHandler.faceAcneInit(modelPath, mode) == 0;
    }

    public static void faceAcneRelease() {
        JniHandler.faceAcneRelease();
    }

    public static ForwardResult faceBlackEyeForward(Bitmap bitmap, float[] points, Bitmap bitmap1, Bitmap bitmap2,
            Bitmap bitmap3) {
        // Unlike acne and buffing, this effect also takes a float array of points alongside its
        // bitmaps.
        return JniHandler.faceBlackEyeForward(bitmap, points, bitmap1, bitmap2, bitmap3);
    }

    public static boolean faceBlackEyeInit(String modelPath, int mode) {
        return JniHandler.faceBlackEyeInit(modelPath, mode) == 0;
    }

    public static void faceBlackEyeRelease() {
        JniHandler.faceBlackEyeRelease();
    }

    public static ForwardResult faceBuffingForward(Bitmap bitmap, Bitmap bitmap1) {
        return JniHandler.faceBuffingForward(bitmap, bitmap1);
    }

    public static boolean faceBuffingInit(String modelPath, int mode) {
        return JniHandler.faceBuffingInit(modelPath, mode) == 0;
    }

    public static void faceBuffingRelease() {
        JniHandler.faceBuffingRelease();
    }

    public static ForwardResult faceTeethRepairForward(Bitmap bitmap, float[] points, Bitmap bitmap1, Bitmap bitmap2,
            int[] values) {
        // Teeth repair is the only effect whose Forward call also takes an int array.
        return JniHandler.faceTeethRepairForward(bitmap, points, bitmap1, bitmap2, values);
    }

    public static boolean faceTeethRepairInit(String modelPath, int mode) {
        return JniHandler.faceTeethRepairInit(modelPath, mode) == 0;
    }

    public static void faceTeethRepairRelease() {
        JniHandler.faceTeethRepairRelease();
    }

    public static ForwardResult faceTeethWhiteningForward(Bitmap bitmap, float[] points, Bitmap bitmap1) {
        return JniHandler.faceTeethWhiteningForward(bitmap, points, bitmap1);
    }

    public static boolean faceTeethWhiteningInit(String modelPath, int mode) {
        return JniHandler.faceTeethWhiteningInit(modelPath, mode) == 0;
    }

    public static void faceTeethWhiteningRelease() {
        JniHandler.faceTeethWhiteningRelease();
    }

    public static ForwardResult faceWrinkleForward(Bitmap bitmap, float[] points, Bitmap bitmap1, Bitmap bitmap2,
            Bitmap bitmap3) {
        return JniHandler.faceWrinkleForward(bitmap, points, bitmap1, bitmap2, bitmap3);
    }

    public static boolean faceWrinkleInit(String modelPath, int mode) {
        return JniHandler.faceWrinkleInit(modelPath, mode) == 0;
    }

    public static void faceWrinkleRelease() {
        JniHandler.faceWrinkleRelease();
    }
}
