/*
 * Settings for PortraitMatting: two model paths, input sizes defaulting to 320 and 512, and
 * matting and low-precision flags, both on by default.
 */
package com.android.algo.portraitmatting;

import androidx.annotation.Keep;

import unnamed.BaseEntry;

@Keep
public class PortraitMattingParam extends BaseEntry {
    public int segInputSize = 320;
    public int mattingInputSize = 512;
    public String segModelPath;
    public String mattingModelPath;
    public boolean needMatting = true;
    public boolean lowPrecision = true;
}
