/*
 * Wraps a native face detector and turns its flat results into per-face data. init loads a key,
 * requires the libraries to be loaded, looks up certificate info and checks that the model file
 * exists. It then initialises native code and keeps the handle only when the returned status is 0,
 * recording the crop flag it used. detectFace and detectFaceRect run native detection on that
 * handle and parse the result into FaceInfo objects using the recorded flag. updateDetectParams
 * clamps the thresholds before passing them on, and all these methods are synchronized on the
 * shared handle.
 */
package com.android.inshot.facedt;

import faceparam.FaceDetectParam;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.inshot.inshot_cv.AlgorithmBase;
import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import keyloader.KeyLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FaceDetect extends AlgorithmBase<FaceDetectParam> {
    /**
     * Native detector instance; 0 means detection returns null and parameter updates are ignored.
     */
    public long nativeHandle;
    // The irregular crop flag the detector was initialised with; with it each face has 101
    // landmarks instead of 181.
    public boolean irregularCropFlag;
    public final CerChecker cerChecker;

    public FaceDetect() {
        cerChecker = new CerChecker();
    }

    /**
     * Returns null when not initialised, the image is unusable, or native detection finds nothing;
     * otherwise faces are parsed with 181 points each, or 101 with irregularCropFlag.
     */
    public synchronized FaceResult detectFace(Bitmap image) {
        if (nativeHandle == 0) {
            return null;
        }

        if (image == null || image.isRecycled() || image.getWidth() <= 0 || image.getHeight() <= 0 ) {
            return null;
        }

        // The fixed attribute value 8 and faceBeauty false are passed to every full detection.
        FaceResult faceObject = detect(nativeHandle, image, 8, false);
        if (faceObject == null) {
            return null;
        }

        faceObject.parseFaceInfo(irregularCropFlag);
        return faceObject;
    }

    /**
     * Follows detectFace's checks and parsing but uses the native rect detector; a parse that hits
     * short arrays still returns the result, with fewer faces in faceInfoList than faceNum.
     */
    public synchronized FaceResult detectFaceRect(Bitmap image) {
        if (nativeHandle == 0) {
            return null;
        }

        if (image == null || image.isRecycled() || image.getWidth() <= 0 || image.getHeight() <= 0) {
            return null;
        }

        FaceResult faceObject = detectRect(nativeHandle, image, 8);
        if (faceObject == null) {
            return null;
        }

        faceObject.parseFaceInfo(irregularCropFlag);
        return faceObject;
    }

    @Override
    public List<String> getLibraries() {
        List<String> libs = new ArrayList<>();
        // Only one native library is reported for this detector.
        libs.add("face_detect");
        return libs;
    }

    @Override
    public synchronized boolean init(Context context, FaceDetectParam detectParam) {
        super.init(context, detectParam);

        String key = KeyLoader.loadKey(context, detectParam.publicKeyName, detectParam.publicKeyMd5);
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (!mLibLoaded) {
            return false;
        }

        CerChecker cerChecker = this.cerChecker;
        String cerName = detectParam.cerName;
        cerChecker.getClass();
        CerInfo cerInfo = CerChecker.getCerInfo(context, cerName);
        if (cerInfo == null) {
            return false;
        }

        String[] sha1List = new String[cerInfo.sha1.size()];
        cerInfo.sha1.toArray(sha1List);

        // Unlike the other algorithms, the full model path is passed to native code, and it must
        // exist on disk.
        File model = new File(detectParam.modelPath);
        if (!model.exists()) {
            return false;
        }

        // The clamped value is written back into the caller's param object; for example, 0 or -2
        // becomes 1.
        detectParam.threadCount = Math.max(1, detectParam.threadCount);
        // Only irregularCropFlag is taken from the params; isV3 and facePointsFlag are always
        // false.
        long[] handleVec = initialize(context, detectParam.modelPath, false, detectParam.useFlag, false, detectParam.threadCount, key, sha1List, cerInfo.packageName, cerInfo.sign);
        if (handleVec == null || handleVec.length < 2) {
            return false;
        }

        // handleVec[0] is a status that must be 0, and handleVec[1] holds the detector handle.
        if (handleVec[0] != 0) {
            return false;
        }
        nativeHandle = handleVec[1];
        // The flag is recorded only on success, so later parsing matches how the native side was
        // initialised.
        irregularCropFlag = detectParam.useFlag;
        return true;
    }

    @Override
    public synchronized boolean release() {
        // Unlike init, release does not call the base class; it only frees and zeroes a nonzero
        // handle.
        if (nativeHandle != 0) {
            release(nativeHandle);
            nativeHandle = 0;
        }
        return true;
    }

    //faceIoU values range: 0~1
    //faceThres values range: 0~1
    public synchronized void updateDetectParams(float faceIoU, float faceThres, float pointThres,
                                                int closeEyeLevel, int openMouthLevel,
                                                int headNodLevel, int headShakeLevel) {
        if (nativeHandle == 0) {
            return;
        }
        // Each threshold is clamped to the range 0 to 1; for example, 1.3 becomes 1 and -0.2
        // becomes 0, while the four level values pass through unchanged.
        faceIoU = Math.max(0, Math.min(faceIoU, 1));
        faceThres = Math.max(0, Math.min(faceThres, 1));
        pointThres = Math.max(0, Math.min(pointThres, 1));
        setDetectParams(nativeHandle, faceIoU, faceThres, pointThres,
                closeEyeLevel, openMouthLevel, headNodLevel, headShakeLevel);
    }


    private static native long[] initialize(Context context, String modelPath, boolean isV3, boolean irregularCropFlag,
                                            boolean facePointsFlag, int threadCount, String publicKey,String[] certNameList,
                                            String packageName, String sign);

    private static native FaceResult detectRect(long handle, Bitmap bitmap, int attribute);

    private static native FaceResult detect(long handle, Bitmap bitmap, int attribute, boolean faceBeauty);

    private static native FaceResult detectPixel(long handle, long pixel, int w, int h, int stride, int attribute, boolean faceBeauty);

    private static native void release(long handle);

    private static native void setDetectParams(long handle, float faceIoU, float faceThres, float earThres, int closeEyeLevel, int openMouthLevel, int headNodLevel, int headShakeLevel);

    private static native void setTrackInfo(long handle, FaceTrackInfo trackInfo);

    private static native void clearTrackInfo(long handle);

    private static native FaceTrackInfo getTrackInfo(long handle);
}
