/*
 * Describes one face landmark model download, chosen by the URL the caller passes, with paths
 * built the same way as the other model items. A static helper gives the location of a named model
 * file in the model directory.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;
import unnamed.ModelPathUtils;

public class FaceLandmarksModelItem extends BaseItemElement {
    /**
     * Each *_ZIP name is its *_MODEL name plus .zip, so the constants pair a download name with a
     * model file name.
     */
    public static final String DET_ZIP = "face_det_picture.model.zip";
    public static final String LMK_ZIP = "face_lmks2.model.zip";
    public static final String DET_MODEL = "face_det_picture.model";
    public static final String LMK_MODEL = "face_lmks2.model";

    private final String modelName;

    public FaceLandmarksModelItem(String url, String modelName) {
        this.modelName = modelName;
        this.mUrl = url;
    }

    /**
     * Static, so it needs no instance: it hands the model directory, the separator and modelName
     * to ModelPathUtils.joinPath and returns the result.
     */
    public static String getModelPath(Context context, String modelName) {
        return ModelPathUtils.joinPath(new StringBuilder().append(AppFileUtils.getModelDir(context)),
                File.separator, modelName);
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
