/*
 * Portrait matting settings extending ModelParam: segmentation and matting model paths, input
 * sizes defaulting to 320 and 512, and two flags defaulting to true.
 */
package com.android.torsavia.portraitmatting;

import androidx.annotation.Keep;

import model.ModelParam;

@Keep
public class PortraitMattingParam extends ModelParam {
    public String segModelPath;      //语义模型路径
    public String mattingModelPath;  // 抠图模型路径
    public int segInputSize = 320;   //语义输入大小
    public int mattingInputSize = 512; //抠图输入大小
    public boolean needMatting = true; //是否需要抠图
    public boolean lowPrecision = true; //是否使用低精度
}
