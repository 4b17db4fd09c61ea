package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class TeethRepairItem extends BaseItemElement {

    public TeethRepairItem() {
        super();
        // The teeth-tidy model (ModelUtils.teethRepairModel checks it), one .model file saved
        // under the model directory.
        mUrl = "teethRepair.model";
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
        // Null here, unlike the zip-based model items, so callers must not assume a directory.
        return null;
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }
}
