package com.bravonex.pridavio.data.itembean.adjust;

public class CurveValueBean {
    /**
     * 0 is the luminance curve, 1 to 3 the red, green and blue curves.
     */
    public int mCurveType;
    public int mColor;
    public boolean mWhetherToModify;

    public CurveValueBean(int curveType, int color, boolean whetherToModify) {
        mCurveType = curveType;
        mColor = color;
        mWhetherToModify = whetherToModify;
    }
}
