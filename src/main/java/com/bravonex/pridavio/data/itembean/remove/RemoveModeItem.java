package com.bravonex.pridavio.data.itembean.remove;


import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;
import unnamed.AppUtils;


public class RemoveModeItem extends BaseItemElement {

    public RemoveModeItem() {
        // The model archive is picked once, when the item is built; the device memory in MB
        // above 2048 selects the optimized archive, and anything else selects the 512 archive.
        if (AppUtils.getMemorySizeMb() > 2048) {
            mUrl = "remove_model_opt.zip";
        } else {
            mUrl = "remove_model_512.zip";
        }

    }

    @Override
    public String getCloudUrl() {
        // The download URL ends with whichever archive name the constructor chose.
        return new StringBuilder("https://cdn.example/model/").append(mUrl).toString();
    }

    @Override
    public String getFileSavePath(Context context) {
        // The archive is saved beside its unpacked contents, since both paths use the same
        // model directory.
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
