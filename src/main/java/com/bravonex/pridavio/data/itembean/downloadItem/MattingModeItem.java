/*
 * Sets the portrait matting archive name once in mUrl. The overrides build the download URL from
 * the shared model host, save the zip under that name in the model directory, and unzip into the
 * same directory, with an empty unlock prefix.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

/*
 * Portrait matting model
 */
public class MattingModeItem extends BaseItemElement {

    public MattingModeItem() {
        mUrl = "PortraitModel_v5.1_20240828.zip";
    }

    @Override
    public String getCloudUrl() {
        return "https://models.example/model/" + mUrl;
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
