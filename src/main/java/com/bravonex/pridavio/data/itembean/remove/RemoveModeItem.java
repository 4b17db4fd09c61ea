package com.bravonex.pridavio.data.itembean.remove;

import a3.UrlBuilder;

import ae.StorageUtils;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

import u4.ImageSizeHelper;

import xe.AppConfig;

public class RemoveModeItem extends BaseItemElement {

    public RemoveModeItem() {
        // The model archive is picked once, when the item is built; a value from ImageSizeHelper.c
        // above 2048 selects the optimized archive, and anything else selects the 512 archive.
        if (ImageSizeHelper.c(AppConfig.Holder.INSTANCE.appContext) > 2048) {
            mUrl = "remove_model_opt.zip";
        } else {
            mUrl = "remove_model_512.zip";
        }

    }

    @Override
    public String getCloudUrl() {
        // The download URL ends with whichever archive name the constructor chose.
        return UrlBuilder.d("https://cdn.example/model/").append(mUrl).toString();
    }

    @Override
    public String getFileSavePath(Context context) {
        // The archive is saved beside its unpacked contents, since both paths use the same
        // StorageUtils.r directory.
        return StorageUtils.r(context) + File.separator + mUrl;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return StorageUtils.r(context);
    }
}
