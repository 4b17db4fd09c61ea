package com.bravonex.pridavio.data.itembean.home;

/**
 * Holds either one icon or an icon array, depending on the constructor used; the other stays 0 or
 * null.
 */
public class HomeFunctionItem {
    private int mType;
    private int mIcon;
    private int[] mIcons;
    private int mTitle;
    private boolean mShowNewTag;
    // 0 none, 1 and 2 badges; 2 shows the "new" badge.
    private int mTagCode;
    protected int mSmallIcon;
    // 0 loads the icon from assets, any other type from mCloudIconUrl.
    public int mLocalType;
    public String mCloudIconUrl;
    // Part of the icon's cache signature, so a new key reloads the icon.
    public String mKey;

    public HomeFunctionItem(int type, int iconRes, int titleRes) {
        mType = type;
        mIcon = iconRes;
        mTitle = titleRes;
    }

    /**
     * Argument order differs from the other constructor (title before icons), so swapping
     * arguments silently compiles.
     */
    public HomeFunctionItem(int type, int titleRes, int[] icons) {
        mType = type;
        mIcons = icons;
        mTitle = titleRes;
    }

    /**
     * Null when the single-icon constructor was used.
     */
    public int[] getIcons() {
        return mIcons;
    }

    /**
     * 0 when the icon-array constructor was used.
     */
    public int getmIcon() {
        return mIcon;
    }

    public int getmTitle() {
        return mTitle;
    }

    public int getmType() {
        return mType;
    }

    public boolean isShowNewTag() {
        return mShowNewTag;
    }

    public void setShowNewTag(boolean showNewTag) {
        mShowNewTag = showNewTag;
    }

    public int getTagCode() {
        return mTagCode;
    }

    public void setTagCode(int tagCode) {
        mTagCode = tagCode;
    }

    public int getSmallIcon() {
        return mSmallIcon;
    }
}
