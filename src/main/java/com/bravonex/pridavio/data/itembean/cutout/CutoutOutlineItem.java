/*
 * An outline style for cutouts: the constructor sets the icon, id, stroke type, default progress
 * and colour in one call. Its material unpacks into the store root, and its unlock prefix is
 * "outline_".
 */
package com.bravonex.pridavio.data.itembean.cutout;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class CutoutOutlineItem extends BaseItemElement {
    public int mIconId;
    /**
     * 0 is "no outline".
     */
    public int mStrokeType;
    public int mProgress;
    public int mDefaultColor;

    public CutoutOutlineItem(int iconId, String itemId, int strokeType, int progress, int defaultColor) {
        mIconId = iconId;
        mItemId = itemId;
        // The item id doubles as its name, so both fields hold the same string.
        mItemName = itemId;
        mStrokeType = strokeType;
        mProgress = progress;
        mDefaultColor = defaultColor;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getStoreDir(context) + File.separator;
    }

    @Override
    public String getUnlockPreFix() {
        return "outline_";
    }
}
