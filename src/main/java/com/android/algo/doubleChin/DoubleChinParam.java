/*
 * Holds DoubleChin settings on top of the base key and certificate fields: model path, thread
 * count (default 4) and quality level from LOWER (0) to HIGH (3), default NORMAL.
 */
package com.android.algo.doubleChin;

import androidx.annotation.Keep;

import unnamed.BaseEntry;

@Keep
public class DoubleChinParam extends BaseEntry {
    public int threadCount;
    public int quality;
    public String modelPath;

    public DoubleChinParam() {
        threadCount = 4;
        quality = NORMAL;
    }

    public static final int LOWER = 0;
    public static final int LOW = 1;
    public static final int NORMAL = 2;
    public static final int HIGH = 3;
}
