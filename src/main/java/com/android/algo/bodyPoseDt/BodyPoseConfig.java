package com.android.algo.bodyPoseDt;

import androidx.annotation.Keep;

@Keep
public class BodyPoseConfig {

    /**
     * Overwritten by the constructor with the processor count.
     */
    public int threadCount = 4; ///< number of threads
    public int maxNumberForDetection = 2;
    public float detectPersonThreshold = 0.5f;
    public float updateRectIouThreshold = 0.8f;
    public int jointNumber = 18; ///< number of system joints
    /**
     * Interval in frames between person detections.
     */
    public int detectInternal = 10; ///< how many frames to detect person
    public float roiBBoxExpansionRatio = 0.2f;
    public float minPoseConf = 8;
    public float iouThreshold = 0.5f;
    public float oksThreshold = 0.7f;
    public float roiBBoxConf = 0.35f;
    public float oksJointConf = 0.35f;
    public int poseInputHeight = 192; ///< pose input height
    public int poseInputWidth = 144;  ///< pose input width
    public float minRotationAngleThreshold = 0.349f;
    public boolean withSmooth = true;
    public float smootherMinCutoff = 0.0001f;
    public float smootherBeta = 3.5f;
    public boolean withBodyBBox = true; ///< whether generate body bbox
    public boolean withFadeBBox = false; ///< whether generate face bbox

    /**
     * Uses the device core count in place of the default of 4.
     */
    public BodyPoseConfig() {
        threadCount = Runtime.getRuntime().availableProcessors();
    }
}
