package com.bravonex.pridavio.data.itembean.generic;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;

/**
 * A background picture, downloaded into the background store.
 */
public class PatternBgRvItem extends BaseItemElement {
    public String mSourcePath;
    /**
     * True for a pattern that is tiled, false for a picture stretched over the background.
     */
    public boolean isPattern = true;

    @Override
    public String getUnZipDirectory(Context context) {
        String unZipDir = AppFileUtils.getStoreDir(context).concat("/background");
        CommonUtilsKt.recreateDirectory(unZipDir);
        return unZipDir + File.separator + mGroupId;
    }

    @Override
    public String getUnlockPreFix() {
        return "pattern_";
    }
}
