package com.bravonex.pridavio.data.itembean.tools;

import android.content.Context;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

/**
 * One body tool. Items of the "Body_Figure" group work on the detected body outline.
 */
public class BodyAdjustRvItem extends BaseItemElement {
    public boolean mChanged;
    /**
     * False when the tool can't be used on this photo (e.g. no body found).
     */
    public boolean mValid = true;

    public boolean isGigureType() {
        return TextUtils.equals(mGroupId, "Body_Figure");
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getStoreDir(context) + File.separator;
    }

    @Override
    public String getUnlockPreFix() {
        return "body_";
    }
}
