/*
 * Describes an AI beauty model download whose archive name is set once in the constructor and
 * feeds every path. The cloud URL is the shared model host plus that name, the zip is saved under
 * that name in the model directory, and it unzips into the same directory.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class AiBeautyModeItem extends BaseItemElement {

    public AiBeautyModeItem() {
        super();
        mUrl = "ai_beauty_model_except_skin_20240828.zip";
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
