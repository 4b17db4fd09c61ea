/*
 * A blend list item: getters expose its name id and blend type, with padding and first-or-last
 * flags beside them. Its material unpacks into the store directory root, and its unlock prefix is
 * "pipblend_".
 */
package com.bravonex.pridavio.data.itembean;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class PipBlendBean extends BaseItemElement {
    public String mNameId;
    public int mBlendType;
    public int[] mPadding;
    public boolean mIsFirstItem;
    public boolean mIsLastItem;

    public String getNameId() {
        return mNameId;
    }

    public int getBlendType() {
        return mBlendType;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getStoreDir(context) + File.separator;
    }

    @Override
    public String getUnlockPreFix() {
        return "pipblend_";
    }
}
