/*
 * Describes one downloadable model archive. The constructor fixes its file name in mUrl, and the
 * overrides derive from that name both the download address and a save path in the app's model
 * directory.
 */
package com.bravonex.pridavio.data.itembean.mattingmodel;


import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class MattingModeItem extends BaseItemElement {

    public MattingModeItem() {
        mUrl = "PortraitModel_V1.0.0_20220808.zip";
    }

    @Override
    public String getCloudUrl() {
        return new StringBuilder("https://cdn.example/model/").append(mUrl).toString();
    }

    @Override
    public String getFileSavePath(Context context) {
        // The archive and its unzipped contents share this one directory.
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
