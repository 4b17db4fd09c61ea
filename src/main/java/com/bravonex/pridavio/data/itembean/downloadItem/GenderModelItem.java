/*
 * Describes the face attribute model download and also exposes where its model file lives. The zip
 * name in mUrl is GENDER_MODEL_NAME plus .zip. getFileSavePath points at that zip in the model
 * directory, while getModelPath names the model file in the same directory, which is also the
 * unzip target.
 */
package com.bravonex.pridavio.data.itembean.downloadItem;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import unnamed.AppFileUtils;
import unnamed.ModelPathUtils;

public class GenderModelItem extends BaseItemElement {
    public static final String GENDER_MODEL_NAME = "face_attr_v2.model";

    public GenderModelItem() {
        mUrl = "face_attr_v2.model.zip";
    }

    /**
     * Static so callers can locate the model without building an item.
     */
    public static String getModelPath(Context context) {
        return ModelPathUtils.joinPath(new StringBuilder().append(AppFileUtils.getModelDir(context)),
                File.separator, GENDER_MODEL_NAME);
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
