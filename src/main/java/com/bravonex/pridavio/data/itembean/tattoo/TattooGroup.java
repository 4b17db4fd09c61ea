package com.bravonex.pridavio.data.itembean.tattoo;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;
import com.bravonex.pridavio.data.itembean.pro.TranslateBean;

import java.util.List;

import unnamed.h86;

public class TattooGroup extends BaseGroupElement {

    @h86("mScaleParams")
    public float mScaleParams = 1.0f;
    @h86("mMinCodeVersion")
    public String mMinCodeVersion;
    @h86("mItems")
    public List<TattooRvItem> mItems;

    @h86("mGroupName")
    public List<TranslateBean> mGroupName;

    /**
     * Unlike the fields above, these three carry no annotation and start at 0.
     */
    public int mGlBlendMode = 0;

    public int mColorMode = 0;

    public int mDefaultBrightness = 0; //default brightness

}
