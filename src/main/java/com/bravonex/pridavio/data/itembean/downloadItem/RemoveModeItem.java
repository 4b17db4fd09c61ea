/*
 * Describes the removal model download. It picks one of two archives by device level, then builds
 * the URL and paths from that choice in the same way as the other model items.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import com.bravonex.pridavio.AppApplication;
import unnamed.AppFileUtils;
import unnamed.AppUtils;

public class RemoveModeItem extends BaseItemElement {

    public RemoveModeItem() {
        super();
        // Uses the application context, not the one later passed to the path methods, so the
        // choice is fixed when the item is built. A level of exactly 2048 takes the second
        // archive.
        if (AppUtils.getDeviceLevel(AppApplication.getAppContext()) > 2048) {
            mUrl = "remove_model_opt_2024_11_17.zip";
        } else {
            mUrl = "remove_model_512_2024_11_17.zip";
        }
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
