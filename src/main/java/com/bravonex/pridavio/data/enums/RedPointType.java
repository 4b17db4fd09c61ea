/*
 * String constants naming the feature keys a red-point badge can be tied to. They are grouped
 * under an annotation so lint can check that a String parameter or field holds one of them.
 */
package com.bravonex.pridavio.data.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        RedPointType.Adjust,
        RedPointType.Effect,
        RedPointType.Frame,
        RedPointType.Sticker,
        RedPointType.Text,
        RedPointType.Filter,
        RedPointType.Background,
        RedPointType.HairStyle,
        RedPointType.FaceAdjust,
        RedPointType.CutoutBG,
        RedPointType.Aigc,
        RedPointType.None,
        RedPointType.Tattoo,
})
@Retention(RetentionPolicy.SOURCE)
public @interface RedPointType {
    String Adjust = "adjust";
    String Effect = "effect";
    String Frame = "frame";
    String Sticker = "sticker";
    String Text = "text";
    String Filter = "filter";
    // Values are matched as exact strings, and their casing is not uniform: Background and
    // CutoutBG start upper-case while most others are lower or camel case.
    String Background = "Background";
    String HairStyle = "hairStyle";
    String FaceAdjust = "faceAdjust";
    String CutoutBG = "CutoutBG";
    String Aigc = "AIGCRedPoint";
    String None = "";
    String Tattoo = "tattoo";
}
