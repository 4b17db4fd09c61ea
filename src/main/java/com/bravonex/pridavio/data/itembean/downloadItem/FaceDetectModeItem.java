/*
 * Fixes the face detection archive name in mUrl at construction and derives everything else from
 * it: the cloud URL under the model host, the download path inside the model directory, and that
 * same directory for unzipping.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;

/*
 * Face detection model
 */
public class FaceDetectModeItem extends BaseItemElement {

    public FaceDetectModeItem() {
        mUrl = "faceDetectmodel.zip";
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
