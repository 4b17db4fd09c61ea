package com.bravonex.pridavio.data.itembean.billing;

/**
 * One benefit on the pro page: its text, its small icon and the banner shown behind it.
 */
public class ProEffectDescribeBean {
    private String mDesString;
    private int mIconRes;
    private int mBgRes;

    public static ProEffectDescribeBean create(String desString, int iconRes, int bgRes) {
        ProEffectDescribeBean bean = new ProEffectDescribeBean();
        bean.mDesString = desString;
        bean.mIconRes = iconRes;
        bean.mBgRes = bgRes;
        return bean;
    }

    public String getDesString() {
        return mDesString;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public int getBgRes() {
        return mBgRes;
    }
}
