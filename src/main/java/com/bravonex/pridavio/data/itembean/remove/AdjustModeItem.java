/*
 * Supplies the download and storage locations for the autoAdjust.zip archive, all built from the
 * single name the constructor stores in mUrl.
 */
package com.bravonex.pridavio.data.itembean.remove;


import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class AdjustModeItem extends BaseItemElement {

    public AdjustModeItem() {
        mUrl = "autoAdjust.zip";
    }

    @Override
    public String getCloudUrl() {
        // Because mUrl is appended to a fixed prefix, changing the constructor's name moves both
        // the download address and the saved file.
        return new StringBuilder("https://cdn.example/model/").append(mUrl).toString();
    }

    @Override
    public String getFileSavePath(Context context) {
        return AppFileUtils.getModelDir(context) + File.separator + mUrl;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return AppFileUtils.getModelDir(context);
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }
}
