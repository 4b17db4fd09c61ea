/*
 * Names the 18 key point positions of a pose, from 0 to 17, matching MAX_POSE_KEY_POINT_COUNT and
 * the order in which BodyPoseDetect fills BodyPoseResult.keyPoints.
 */
package com.android.inshot.pose;

import androidx.annotation.Keep;

@Keep
public class BodyPoseConstant {

    /**
     * Index k selects keyPoints.get(k), whose x, y and score come from floats 3k, 3k+1 and 3k+2 of
     * that person's block; INDEX_LEFT_WRIST (10) reads floats 30 to 32.
     */
    public static final int INDEX_NOSE = 0;
    public static final int INDEX_LEFT_EYE = 1;
    public static final int INDEX_RIGHT_EYE = 2;
    public static final int INDEX_LEFT_EAR = 3;
    public static final int INDEX_RIGHT_EAR = 4;
    public static final int INDEX_THORAX = 5;
    public static final int INDEX_LEFT_SHOULDER = 6;
    public static final int INDEX_RIGHT_SHOULDER = 7;
    public static final int INDEX_LEFT_ELBOW = 8;
    public static final int INDEX_RIGHT_ELBOW = 9;
    public static final int INDEX_LEFT_WRIST = 10;
    public static final int INDEX_RIGHT_WRIST = 11;
    public static final int INDEX_LEFT_HIP = 12;
    public static final int INDEX_RIGHT_HIP = 13;
    public static final int INDEX_LEFT_KNEE = 14;
    public static final int INDEX_RIGHT_KNEE = 15;
    public static final int INDEX_LEFT_ANKLE = 16;
    public static final int INDEX_RIGHT_ANKLE = 17;
}
