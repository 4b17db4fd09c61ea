/*
 * Describes one font entry, built either from a local path stored as the item id or from an
 * explicit id, name, source path and local type. Downloaded fonts unpack into a per-group folder
 * under the store's font directory.
 */
package com.bravonex.pridavio.data.itembean.text;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;
import java.util.List;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;

public class TextFontRvItem extends BaseItemElement {

    public String mSourcePath;
    public List<String> mLocals;

    public TextFontRvItem(String localPath) {
        mItemId = localPath;
    }

    public TextFontRvItem() {
    }

    public TextFontRvItem(String itemId, String itemName, String sourcePath, int localType) {
        mItemId = itemId;
        mItemName = itemName;
        mSourcePath = sourcePath;
        mLocalType = localType;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        String fontDir = AppFileUtils.getStoreDir(context).concat("/font");
        // Runs on every lookup, before the group subfolder path is returned.
        CommonUtilsKt.recreateDirectory(fontDir);
        return fontDir + File.separator + mGroupId;
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }
}
