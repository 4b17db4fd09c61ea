/*
 * Initialization parameters for BodyPoseDetect: the model path plus a BodyPoseConfig passed to
 * native.
 */
package com.android.inshot.pose;

import androidx.annotation.Keep;

import com.android.inshot.inshot_cv.AlgorithmParam;

@Keep
public class BodyPoseParam extends AlgorithmParam {
    public String modelPath;
    /**
     * Each param gets its own config with default values.
     */
    public BodyPoseConfig poseConfig = new BodyPoseConfig();
}
