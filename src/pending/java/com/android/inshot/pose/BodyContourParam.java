/*
 * Initialization parameters for BodyContourDetect, adding the model file path that init requires
 * to exist.
 */
package com.android.inshot.pose;

import androidx.annotation.Keep;

import com.android.inshot.inshot_cv.AlgorithmParam;

@Keep
public class BodyContourParam extends AlgorithmParam {
    public String modelPath;
}
