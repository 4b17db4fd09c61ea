/*
 * Static JNI bindings to the native effect engine in the "lua" and "EffectSDK" libraries. The
 * methods cover context setup and release, creating and destroying items from byte data, binding
 * and queuing item ids, feeding face, body, rotation and mask inputs, reading and writing item
 * parameters by string key, and rendering between bitmaps and GL textures for lists of item ids.
 * Most return an int result from native code, and the Java class holds no state of its own.
 */
package com.garnobex.effectsdk;

import android.graphics.Bitmap;

public class Effect {
    static {
        System.loadLibrary("lua");
        System.loadLibrary("EffectSDK");
    }

    public static native String EffectGetVersion();

    public static native void EffectSetLogLevel(int nLevel);

    public static native void registerLogCallback();

    public static native int EffectInitContext();

    public static native int EffectReleaseContext();

    public static native void EffectEnableAsync(boolean bEnable);

    public static native int EffectSetCacheDir(String nsDir);

    /**
     * Unlike the other render calls, this takes separate input and output sizes and returns an int
     * array instead of a single int.
     */
    public static native int[] EffectRenderResizeOutputTexture(int nTextureId, int inputWidth, int inputHeight, int outWidth, int outHeight, int[] itemIds);

    public static native int EffectRenderTextureBitmap(int nTextureId, int nWidth, int nHeight, Bitmap dstBitmap, int[] nsItemIds);

    public static native int EffectRenderBitmapTexture(Bitmap srcBitmap, int nDstTextureId, int nDstTextureTarget, int[] nsItemIds);

    public static native int EffectRenderBitmap(Bitmap srcBitmap, Bitmap dstBitmap, int[] nsItemIds);

    public static native int EffectRenderTexture(int nInTextureId, int nInTextureWidth, int nInTextureHeight, int nOutTextureId, int nOutTextureTarget, int[] nsItemIds);

    public static native int EffectCreateItem(byte[] bytes);

    public static native int EffectDestroyItem(int nsItemIds);

    public static native int EffectDestroyAllItems();

    public static native int EffectBindItems(int nSlot, int[] nsItemIds);

    public static native int EffectSetItemsQueue(int nQueue, int[] nsItemIds);

    public static native int EffectResetAiResource();

    /**
     * Each point kind comes in an integer form and a float form named Normalize, and the All
     * variants take one array in place of a type index.
     */
    public static native int EffectSetLandmarks(int nType, int[] nsFacePoint);

    public static native int EffectSetLandmarksNormalize(int nType, float[] nfsFacePoint);

    public static native int EffectSetAllLandmarks(int[] nsFacePoint);

    public static native int EffectSetAllLandmarksNormalize(float[] nfsFacePoint);

    public static native int EffectSet3DPoints(int nType, float[] nfsFacePoint);

    public static native int EffectSet3DPointsNormalize(int nType, float[] nfsFacePoint);

    public static native int EffectSetAll3DPoints(float[] nfsFacePoint);

    public static native int EffectSetAll3DPointsNormalize(float[] nfsFacePoint);

    public static native int EffectSetHumanPoints(int nHumanId, int[] nsHumanPoint);

    public static native int EffectSetHumanPointsNormalize(int nHumanId, float[] nfsHumanPoint);

    public static native int EffectSetAllHumanPoints(int[] nsHumanPoint);

    public static native int EffectSetAllHumanPointsNormalize(float[] nfsHumanPoint);

    public static native int EffectSetRotation(int nType, float[] nfsQuaternion);

    public static native int EffectSetAllRotation(float[] nfsQuaternion);

    public static native int EffectSetChinEnhance(Bitmap srcBitmap);

    public static native int EffectSetHairSegMask(Bitmap nSegMask);

    public static native int EffectSetSkinSegMask(Bitmap nSegMask);

    public static native int EffectSetHumanSegMask(Bitmap nSegMask);

    public static native int EffectSetOccuMask(Bitmap nOccuMask);

    public static native int EffectSetImageMatting(Bitmap nImageMatting);

    public static native int EffectSetHumanCutOut(Bitmap srcBitmap);

    /**
     * Setters are split by value type: b takes a boolean, f a float, fv a float array and s a
     * String, while the WithFaceID and WithHumanID forms add a face or human index to the key.
     */
    public static native int EffectSetParamb(int nItemId, String nsKey, boolean nValue);

    public static native int EffectSetParamf(int nItemId, String nsKey, float nfValue);

    public static native int EffectSetParamfWithFaceID(int nItemId, int nFaceId, String nsKey, float nfValue);

    public static native int EffectSetParamfWithHumanID(int nItemId, int nHumanId, String nsKey, float nfValue);

    public static native int EffectSetParamfv(int nItemId, String nsKey, float[] nfsValue);

    public static native int EffectSetParams(int nItemId, String nsKey, String nsValue);

    /**
     * Sets a bitmap as the value under a parameter key.
     */
    public static native int EffectSetTex(int nItemId, String nsKey, Bitmap dstBitmap);

    /**
     * Getters follow the same type suffixes and return the value itself rather than an int result.
     */
    public static native float EffectGetParamf(int nItemId, String nsKey);

    public static native float EffectGetParamfWithFaceID(int nItemId, int nFaceId, String nsKey);

    public static native float EffectGetParamfWithHumanID(int nItemId, int nHumanId, String nsKey);

    public static native float[] EffectGetParamfv(int nItemId, String nsKey);

    public static native String EffectGetParams(int nItemId, String nsKey);

    public static native String EffectGetParamsWithHumanID(int nItemId, int nHumanId, String nsKey);

    public static native int[] EffectGetUpdateLandmarks(int nType);

    public static native int[] EffectGetAllUpdateLandmarks();

    public static native float[] EffectGetAllUpdateLandmarksNormalize();

    public static native float[] EffectFlipLandmarks(int nType, int width, float[] nfsLandmarks);

    public static native Bitmap EffectCropBitmap(Bitmap srcBitmap);

}
