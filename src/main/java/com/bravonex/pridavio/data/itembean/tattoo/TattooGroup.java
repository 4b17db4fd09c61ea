/*
 * Gson-mapped settings for one tattoo group: a scale factor defaulting to 1.0, a minimum code
 * version string, its tattoo items and translated group names, plus blend, color and brightness
 * ints defaulting to 0.
 */
package com.bravonex.pridavio.data.itembean.tattoo;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;
import com.bravonex.pridavio.data.itembean.pro.TranslateBean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TattooGroup extends BaseGroupElement {

    @SerializedName("mScaleParams")
    public float mScaleParams = 1.0f;
    @SerializedName("mMinCodeVersion")
    public String mMinCodeVersion;
    @SerializedName("mItems")
    public List<TattooRvItem> mItems;

    @SerializedName("mGroupName")
    public List<TranslateBean> mGroupName;

    public int mGlBlendMode = 0;

    public int mColorMode = 0;

    public int mDefaultBrightness = 0; //default brightness

}
