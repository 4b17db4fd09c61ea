package com.bravonex.pridavio.data.itembean.remove;

import a3.UrlBuilder;

import ae.StorageUtils;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

public class AdjustModeItem extends BaseItemElement {

    public AdjustModeItem() {
        // The archive name serves as both the last part of the download URL and the saved file
        // name.
        mUrl = "autoAdjust.zip";
    }

    @Override
    public String getCloudUrl() {
        return UrlBuilder.d("https://cdn.example/model/").append(mUrl).toString();
    }

    @Override
    public String getFileSavePath(Context context) {
        // The zip is saved in the same directory it is unpacked into.
        return StorageUtils.r(context) + File.separator + mUrl;
    }

    @Override
    public String getUnZipDirectory(Context context) {
        return StorageUtils.r(context);
    }
}
