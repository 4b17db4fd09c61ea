/*
 * Pairs a camera ratio code (see mCameraRatioRatio) with a resource id, both set once by the
 * constructor.
 */
package com.bravonex.pridavio.data.itembean.camera;

public class CameraRatioItem {
    /**
     * 0 full screen, 1 for 1:1, 2 for 3:4, 3 for 9:16.
     */
    public int mCameraRatioRatio;
    public int mResId;

    public CameraRatioItem(int cameraRatio, int resId) {
        mCameraRatioRatio = cameraRatio;
        mResId = resId;
    }
}
