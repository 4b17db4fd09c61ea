/*
 * Settings for DoubleChin.init: the model location, a native thread count defaulting to 4, and a
 * quality level from LOWER (0) to HIGH (3), defaulting to NORMAL.
 */
package com.android.inshot.doubleChin;

import androidx.annotation.Keep;

import com.android.inshot.inshot_cv.AlgorithmParam;

@Keep
public class DoubleChinParam extends AlgorithmParam {
    public String modelPath;

    public int threadCount = 4;

    public static final int LOWER = 0;
    public static final int LOW = 1;
    public static final int NORMAL = 2;
    public static final int HIGH = 3;
    public int quality = NORMAL;
}
