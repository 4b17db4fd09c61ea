/*
 * Describes the depth model download, built from the archive name set in the constructor: the
 * cloud URL, the zip path in the model directory and the unzip target all derive from mUrl.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

public class DepthModeItem extends BaseItemElement {

    public DepthModeItem() {
        mUrl = "DepthModel_v1_20250611.zip";
    }

    @Override
    public String getCloudUrl() {
        // An empty or null mUrl yields an empty URL instead of the bare host prefix.
        if (TextUtils.isEmpty(mUrl)) {
            return "";
        }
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
