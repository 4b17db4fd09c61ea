/*
 * One entry of the AI beauty list: name and icon resources, a tool type, a changed flag, and the
 * store directory and unlock prefix its BaseItemElement base asks for.
 */
package com.bravonex.pridavio.data.itembean;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class AiBeautyRvItem extends BaseItemElement {
    public int mNameId;
    public int mIconId;
    /**
     * 0 is the auto switch; the other types are the single retouch tools.
     */
    public int mAiBeautyType;
    public boolean mChanged;

    public AiBeautyRvItem(int nameId, int iconId, int aiBeautyType, boolean changed) {
        mNameId = nameId;
        mIconId = iconId;
        mAiBeautyType = aiBeautyType;
        mChanged = changed;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        // The path ends with the separator, so a file name appended directly lands inside the
        // store directory.
        return AppFileUtils.getStoreDir(context) + File.separator;
    }

    @Override
    public String getUnlockPreFix() {
        return "aibeauty_";
    }
}
