/*
 * Describes the auto-adjust model download. The constructor fixes the archive name in mUrl, and
 * the overrides derive three things from it: the remote address under the shared model host, the
 * local zip path inside the model directory, and that same directory as the unzip target.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

/*
 * Automatic adjustment model
 */
public class AdjustModeItem extends BaseItemElement {

    public AdjustModeItem() {
        mUrl = "autoAdjust.zip";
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
