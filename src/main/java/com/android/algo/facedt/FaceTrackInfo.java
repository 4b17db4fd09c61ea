package com.android.algo.facedt;

import androidx.annotation.Keep;

/**
 * Tracking state the native detector hands out and takes back (FaceDetect.getTrackInfo /
 * setTrackInfo). Its contents stay on the native side; nothing in Java reads them.
 */
@Keep
public class FaceTrackInfo {
}
