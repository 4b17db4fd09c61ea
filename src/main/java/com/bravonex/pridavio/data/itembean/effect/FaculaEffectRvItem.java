package com.bravonex.pridavio.data.itembean.effect;

/**
 * A light-spot effect drawn where the photo's brightness lies between the two thresholds.
 */
public class FaculaEffectRvItem extends EffectRvItem {
    public String mSourcePath;
    public String mFilterImgPath;
    public int mEffectModeIndex;
    public float mLowerBrightnessThreshold;
    public float mHigherBrightnessThreshold;
    public boolean mBlendColor;
    /**
     * Where the icon is loaded from, which may differ from the item's own mLocalType.
     */
    public int mIconLocalType;
}
