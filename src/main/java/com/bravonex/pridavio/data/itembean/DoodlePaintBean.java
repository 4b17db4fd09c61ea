package com.bravonex.pridavio.data.itembean;

import android.content.Context;
import android.graphics.Color;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import unnamed.AppFileUtils;
import unnamed.CommonUtilsKt;
import unnamed.h86;

public class DoodlePaintBean extends BaseItemElement {

    @h86("paintId")
    public String mPaintId = "line";
    @h86("paintType")
    public int mPaintType = 0;

    @h86("defaultcolor")
    public String mDefaultColorStr;
    @h86("colorArrays")
    public String[] colorArrays;

    public int mDefaultColor = Color.WHITE;

    @h86("bitmapScale")
    public float mBitmapScale = 1.0f;
    @h86("mSourcePath")
    public String mSourcePath;
    public String[] mSourcePathList;

    @h86("isGroup")
    public boolean mIsGroup;

    @h86("distancePercent")
    public float mDistancePercent = 0.52f;
    @h86("optimizeDrawCount")
    public int optimizeDrawCount;
    @h86("defaultAlpha")
    public int mDefaultAlpha = 100;
    @h86("defaultProgress")
    public int defaultProgress = 60;
    @h86("sbState")
    public int mSbState;
    @h86("smallIcon")
    public String smallIcon;

    @Override
    public String getUnZipDirectory(Context context) {
        // Every call passes the directory through recreateDirectory before returning it.
        String mlocalPath = AppFileUtils.getStoreDir(context).concat("/doodle");
        CommonUtilsKt.recreateDirectory(mlocalPath);
        return mlocalPath;
    }

    @Override
    public String getUnlockPreFix() {
        return "";
    }

    /**
     * Only items with mLocalType 1 are checked, and all others report 0. The source is a
     * comma-separated list of paths. A single path failing isValidFilePath makes the whole item
     * report 3.
     */
    @Override
    public int initLoadState(Context context, String relativeRootPath) {
        if (mLocalType != 1) {
            return 0;
        }
        String source = getSourcePath(context, relativeRootPath);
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
