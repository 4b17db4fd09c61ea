/*
 * Init parameters for BodyContourDetect, adding the model path checked before native setup.
 */
package com.android.algo.bodyPoseDt;

import androidx.annotation.Keep;

import unnamed.BaseEntry;

@Keep
public class BodyContourParam extends BaseEntry {
    public String modelPath;
}
