/*
 * Describes one sticker entry whose resources unpack into <store dir>/sticker/<group id> and whose
 * unlock keys use the sticker_ prefix.
 */
package com.bravonex.pridavio.data.itembean.sticker;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;

public class StickerRvItem extends BaseItemElement {
    public float mScaleParmas = 1;
    public String mSourcePath;
    public boolean mEncry;
    public int mBgColor;

    @Override
    public String getUnZipDirectory(Context context) {
        String psFilterPath = AppFileUtils.getStoreDir(context).concat("/sticker");
        // The sticker folder goes through recreateDirectory on every call, and the returned group
        // path has no trailing separator, unlike the face item path.
        CommonUtilsKt.recreateDirectory(psFilterPath);
        return psFilterPath + File.separator + mGroupId;
    }

    @Override
    public String getUnlockPreFix() {
        return "sticker_";
    }
}
