/*
 * Describes a skin model that is fetched as a single .model file rather than a zip, so the name in
 * mUrl gives both the cloud URL and the save path in the model directory.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class AiBeautySkinV2ModeItem extends BaseItemElement {

    public AiBeautySkinV2ModeItem() {
        super();
        mUrl = "ai_beauty_skin_face_v2_20240828.model";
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
        // Returns null, unlike the zip-based model items, so no unzip directory is offered for
        // this file.
        return null;
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }
}
