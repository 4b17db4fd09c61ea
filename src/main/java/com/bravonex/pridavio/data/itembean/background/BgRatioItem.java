package com.bravonex.pridavio.data.itembean.background;

public class BgRatioItem {

    public int mResourceId;

    /**
     * Width over height of the canvas, e.g. 0.8 for 4:5.
     */
    public float mRatio;

    public int mRatioType;

    public BgRatioItem(int resourceId, float ratio, int ratioType) {
        mResourceId = resourceId;
        mRatio = ratio;
        mRatioType = ratioType;
    }
}
