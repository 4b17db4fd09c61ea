package com.bravonex.pridavio.data.itembean;

import android.content.Context;
import android.graphics.Color;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;
import com.google.gson.annotations.SerializedName;

/**
 * Brush description read from JSON through Gson field names, with field initializers as defaults
 * for paint id, alpha, progress and spacing. It also gives the directory its assets unpack into.
 * For local type 1 only, it reports whether every listed source path is valid.
 */
public class DoodlePaintBean extends BaseItemElement {

    @SerializedName("paintId")
    public String mPaintId = "line";
    @SerializedName("paintType")
    public int mPaintType = 0;

    @SerializedName("defaultcolor")
    public String mDefaultColorStr;
    @SerializedName("colorArrays")
    public String[] colorArrays;

    /**
     * This field and mSourcePathList have no SerializedName, so Gson matches them by their field
     * names.
     */
    public int mDefaultColor = Color.WHITE;

    @SerializedName("bitmapScale")
    public float mBitmapScale = 1.0f;
    @SerializedName("mSourcePath")
    public String mSourcePath;
    public String[] mSourcePathList;

    @SerializedName("isGroup")
    public boolean mIsGroup;

    @SerializedName("distancePercent")
    public float mDistancePercent = 0.52f;
    @SerializedName("optimizeDrawCount")
    public int optimizeDrawCount;
    @SerializedName("defaultAlpha")
    public int mDefaultAlpha = 100;
    @SerializedName("defaultProgress")
    public int defaultProgress = 60;
    @SerializedName("sbState")
    public int mSbState;
    @SerializedName("smallIcon")
    public String smallIcon;

    @Override
    public String getUnZipDirectory(Context context) {
        // The path is the store directory plus /doodle, and recreateDirectory runs on every call
        // before the path is returned.
        String mlocalPath = AppFileUtils.getStoreDir(context).concat("/doodle");
        CommonUtilsKt.recreateDirectory(mlocalPath);
        return mlocalPath;
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }

    @Override
    public int initLoadState(Context context, String relativeRootPath) {
        if (mLocalType != 1) {
            return 0;
        }
        String source = getSourcePath(context, relativeRootPath);
        // The source may list several comma-separated paths; any single invalid one, as in
        // "a.png,missing.png", returns 3, otherwise the result is 0.
        String[] paths = source.split(",");
        for (String path : paths) {
            boolean result = CommonUtilsKt.isValidFilePath(path);
            if (!result) {
                return 3;
            }
        }
        return 0;
    }
}
