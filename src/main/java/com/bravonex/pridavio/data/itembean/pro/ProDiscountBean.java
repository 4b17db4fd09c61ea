package com.bravonex.pridavio.data.itembean.pro;

import java.io.Serializable;
import java.util.List;

/**
 * A holiday discount from the remote config: when it runs, which offers it uses and how the pro
 * page and the countdown banners look meanwhile. Colours written as strings are "#RRGGBB" (a
 * comma-separated list for the gradient); the two countdown colours are ARGB ints.
 */
public class ProDiscountBean implements Serializable {
    /**
     * Release configs show everywhere, others only in debug builds.
     */
    public boolean mIsRelease;
    public String mMinVersionCode;
    public long mStartTime;
    public long mEndTime;
    public String mDiscountOfferId;
    public String mMonthDiscountOfferId;
    public String mWeekDiscountOfferId;

    public List<TranslateBean> mHolidayName;
    public String mDiscountNameColor;
    public String mProImagePath;
    public String mDiscountIconPath;
    public String mDiscountIconBgPath;
    public String mPurchasedTitleIconPach;

    public int mHomeTimeDownBgColor;
    public int mHomeTimeDownTextColor;

    public String mDiscribeTextColor;
    public String mDiscribeTextBtnColor;
    public String mProTimeTextColor;
    public String mTextCarouselGradientBgColor;
    public String mProBottomContainerBgColor;
    public String mYearBtnTextColor;
    public String mYearBtnTextSubtitleColor;
    public String mTextCarouselYearBtnBgColor;
    public String mTextCarouselYearBtnStokeColor;
    public String mSaveRatioTextColor;
    public String mRestoreTextColor;
    public String mPurchasedTextColor;
}
