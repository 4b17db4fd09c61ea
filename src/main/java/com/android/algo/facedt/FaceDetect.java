/*
 * Wraps a native face detector. initialize2 reads the key and certificate info, checks that the
 * model file named by param.name exists, raises level to at least 1 and stores the native handle
 * when the status slot is 0. detectFace and detectFaceRect run full or rectangle-only detection on
 * a valid bitmap and have the FaceResult parse its data before returning it. setDetectParams2
 * clamps thresholds into [0, 1], and release frees the handle. All public methods are synchronized
 * on the instance, and every one except initialize2 does nothing or returns null while the handle
 * is 0.
 */
package com.android.algo.facedt;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseNativeLoader;
import unnamed.Delay;
import unnamed.SettingsEntry;

public class FaceDetect extends BaseNativeLoader {

    public final CerChecker cerChecker = new CerChecker();
    /**
     * Zero means not initialized or released.
     */
    public long nativeHandle;

    public final synchronized boolean initialize2(Context ctx, SettingsEntry param) {

        // Base setup runs first, so mLibLoaded is meaningful in the check below.
        init(ctx, param);

        String default_public_key = Delay.readPublicKey(ctx, param.publicKeyName, param.publicKeyMd5);

        // A missing key or unloaded libraries fail before any certificate lookup.
        if (TextUtils.isEmpty(default_public_key) || !mLibLoaded) {
            return false;
        }

        CerInfo cerInfo = cerChecker.loadCerInfo(ctx, param.cerName);
        if (cerInfo == null) {
            return false;
        }

        String[] sha1 = new String[cerInfo.sha1.size()];
        cerInfo.sha1.toArray(sha1);
        // param.name is the model path and must exist on disk.
        if (!new File(param.name).exists()) {
            return false;
        }

        // Levels below 1 are raised to 1: 0 or -3 becomes 1, and 5 stays 5. The raised value is
        // also written back into param.
        param.level = Math.max(1, param.level);

        // Test mode and the tracker are passed as false, and the track-opening flag comes from
        // param.enabled.
        long[] hr = initialize(ctx, param.name, false, param.enabled,
                false, param.level, default_public_key, sha1, cerInfo.packageName, cerInfo.sign);

        // Needs at least 2 entries with status 0 in slot 0. The handle is then read from slot 1.
        if (hr == null || hr.length < 2 || hr[0] != 0) {
            return false;
        }
        nativeHandle = hr[1];

        return true;
    }

    @Override
    public final List getLibraries() {

        List<String> libs = new ArrayList<>();
        libs.add("face_detect");
        return libs;
    }

    public final synchronized FaceResult detectFace(Bitmap bit) {

        if (nativeHandle == 0
                || bit == null || bit.isRecycled() || bit.getWidth() <= 0 || bit.getHeight() <= 0) {
            return null;
        }

        // Detection runs with a detectibility of 8 and the tracker off. A null native result is
        // returned as null without parsing.
        FaceResult fr = detect(nativeHandle, bit, 8, false);

        if (fr == null)
            return null;

        fr.parseFaceInfo(false);
        return fr;
    }

    public final synchronized FaceResult detectFaceRect(Bitmap bit) {

        if (nativeHandle == 0
                || bit == null || bit.isRecycled() || bit.getWidth() <= 0 || bit.getHeight() <= 0) {
            return null;
        }

        // The rectangle-only native call, with the same detectibility of 8.
        FaceResult fr = detectRect(nativeHandle, bit, 8);

        if (fr == null)
            return null;

        fr.parseFaceInfo(false);
        return fr;
    }

    public final synchronized boolean release() {

        // The handle is zeroed only after it is released, so repeated calls skip native code. The
        // method always returns true.
        if (nativeHandle != 0) {
            release(nativeHandle);
            nativeHandle = 0;
        }
        return true;
    }

    public final synchronized void setDetectParams2(float rect_threshold,
                                                    float pnet_threshold,
                                                    float onet_threshold,
                                                    int smallestFaceSize,
                                                    int delayTime,
                                                    int settingAngle,
                                                    int settingSkip) {

        // Without a handle the settings are dropped, not stored for later.
        if (nativeHandle == 0)
            return;
        // Each threshold is clamped to [0, 1], so 1.5 becomes 1.0 and -0.2 becomes 0.0. The size,
        // delay, angle and skip values pass through unchanged.
        rect_threshold = Math.max(0.0f, Math.min(1.0f, rect_threshold));
        pnet_threshold = Math.max(0.0f, Math.min(1.0f, pnet_threshold));
        onet_threshold = Math.max(0.0f, Math.min(1.0f, onet_threshold));
        setDetectParams(nativeHandle, rect_threshold, pnet_threshold, onet_threshold, smallestFaceSize, delayTime, settingAngle, settingSkip);
    }


    private static native long[] initialize(Context ctx,
                                            String modelPath,
                                            boolean testMode,
                                            boolean openTrack,
                                            boolean tracker,
                                            int level,
                                            String default_public_key,
                                            String[] sha1,
                                            String packageName,
                                            String sign);

    private static native FaceResult detect(long handle, Bitmap bit, int detectibility, boolean tracker);

    private static native FaceResult detectRect(long handle, Bitmap bit, int detectibility);

    private static native FaceResult detectPixel(long handle, long bit, int width, int height, int skip, int dpi, boolean tracker);
    
    private static native void setDetectParams(long handle, float rect_threshold, float pnet_threshold, float onet_threshold, int smallestFaceSize, int delayTime, int settingAngle, int settingSkip);

    private static native void release(long handle);

    private static native void setTrackInfo(long handle, FaceTrackInfo trackInfo);

    private static native FaceTrackInfo getTrackInfo(long handle);

    private static native void clearTrackInfo(long handle);
}
