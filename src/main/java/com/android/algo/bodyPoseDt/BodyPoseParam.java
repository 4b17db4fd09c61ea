/*
 * Init parameters for BodyPoseDetect: model path plus pose configuration handed to native.
 */
package com.android.algo.bodyPoseDt;

import androidx.annotation.Keep;

import unnamed.BaseEntry;

@Keep
public class BodyPoseParam extends BaseEntry {
    public String modelPath;
    public BodyPoseConfig poseConfig = new BodyPoseConfig();
}
