/*
 * Fixes the body detection archive name in the constructor. The overrides turn that name into the
 * cloud address under the shared model host, a save path inside the model directory, and that
 * directory as the unzip target, with no unlock prefix.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

/*
 * Body detection model
 */
public class BodyDetectModeItem extends BaseItemElement {

    public BodyDetectModeItem() {
        mUrl = "BodyDetectModel_V1.0.8.zip";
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
